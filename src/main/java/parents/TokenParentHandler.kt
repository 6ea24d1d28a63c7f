package parents

import app.wallet.sync.ResyncHandler
import app.wallet.sync.SyncManager

/** The token network wallet synced again. */
class TokenParentHandler(syncContext: SyncManager, kind: Int) : ResyncHandler(syncContext.tokenNetworkSync)
