package handlers

import app.wallet.sync.SyncedFilter
import app.wallet.sync.WalletPart

/** A stored watch wallet entry that holds a synced wallet. */
class WatchFilter(part: WalletPart, kind: Int) : SyncedFilter(part)
