package savers

import app.wallet.sync.SyncedSaver
import app.wallet.sync.WalletPart
import coins.CoinWallet

/** Saves a synced coin wallet. */
class CoinSaver(part: WalletPart, wallet: CoinWallet) : SyncedSaver(part, wallet)
