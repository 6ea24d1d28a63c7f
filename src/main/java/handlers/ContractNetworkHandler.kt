package handlers

import app.wallet.sync.ResyncHandler
import app.wallet.sync.SyncManager

/** The stored contract network wallets synced again. */
class ContractNetworkHandler(syncContext: SyncManager, kind: Int) : ResyncHandler(syncContext.contractSync)
