package app.wallet.balance

import app.buy.BuyGateway
import app.buy.PurchaseRows
import app.sdk.component.SdkComponent
import app.transactions.ui.TxViewModelMapper
import app.wallet.sync.SyncManager
import dagger.internal.Factory
import io.noone.androidwallet.App
import javax.inject.Provider

/**
 * The main screen's wallet sync coordinator (app.di2.MainComponent): the live-events socket, the
 * purchases' gateway and the sync manager; the purchases' rows are read with the app's resources.
 */
class ReceiveAddressFactory(
    private val txViewModelMapper: TxViewModelMapper,
    private val socket: Provider<SdkComponent>,
    private val buyGateway: Provider<BuyGateway>,
    private val syncManager: Provider<SyncManager>,
) : Factory<WalletSyncCoordinator> {
    override fun get(): WalletSyncCoordinator = WalletSyncCoordinator(
        socket.get(), buyGateway.get(), PurchaseRows(buyGateway.get(), App.appComponent.resourcesRepository), syncManager.get())
}
