package hardware

import app.wallet.sync.SyncedFilter
import app.wallet.sync.VaultPart

/** A stored vault wallet entry that holds a synced wallet. */
class VaultFilter(part: VaultPart, kind: Int) : SyncedFilter(part)
