package app.wallet.balance

import app.buy.BuyGateway
import app.sdk.component.SdkComponent
import app.wallet.sync.SyncManager
import app.transactions.ui.TxViewModelMapper

/**
 * Holds the collaborators for wallet sync; the class declares no members of its own.
 */
class WalletSyncCoordinator(
    private val socketInteractor: SdkComponent,
    private val buyGateway: BuyGateway,
    private val mapper: TxViewModelMapper,
    private val syncManager: SyncManager
)
