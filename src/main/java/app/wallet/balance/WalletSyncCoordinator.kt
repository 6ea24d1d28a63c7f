/*
 * Holds the socket interactor, buy gateway, transaction mapper and sync manager as public
 * properties, with no logic of its own.
 */
package app.wallet.balance

import app.buy.BuyGateway
import app.sdk.component.SdkComponent
import app.sync.SyncManager
import app.buy.PurchaseRows as TxViewModelMapper

class WalletSyncCoordinator(
    val socketInteractor: SdkComponent,
    val buyGateway: BuyGateway,
    val mapper: TxViewModelMapper,
    val syncManager: SyncManager
)
