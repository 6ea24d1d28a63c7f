package filters

import app.wallet.sync.SyncedFilter
import app.wallet.sync.WalletPart

/** A stored coin wallet entry that holds a synced wallet. */
class CoinFilter(part: WalletPart, kind: Int) : SyncedFilter(part)
