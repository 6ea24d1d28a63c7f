package devices

import app.wallet.sync.SyncedSaver
import app.wallet.sync.WalletPart
import app.wallet.sync.WatchWallet

/** Saves a synced watch wallet. */
class WatchSaver(kind: Int, part: WalletPart, wallet: WatchWallet) : SyncedSaver(part, wallet)
