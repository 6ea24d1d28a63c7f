package callbacks

import app.wallet.sync.ResyncHandler
import app.wallet.sync.SyncManager

/** The stored derived network wallets synced again. */
class DerivedNetworkHandler(syncContext: SyncManager, kind: Int) : ResyncHandler(syncContext.derivedNetworkSync)
