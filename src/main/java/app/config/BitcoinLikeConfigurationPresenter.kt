package app.config

import app.base.BasePresenter
import app.di2.TransactionFeeMapper
import app.cylevan.DispatchingHandler
import app.wallet4.WalletAssetMapper
import presentation.BindingHelper
import presentation.EventObserver
import presentation.FlowCollector2
import presentation.MutableFeeState
import app.gateway.DataStoreGateway

class BitcoinLikeConfigurationPresenter(
    val walletId: String,
    val dataStoreGateway: DataStoreGateway
) : BasePresenter() {

    val saveAction: WalletAssetMapper = BindingHelper.createAction(this, null)
    val clearAction: WalletAssetMapper = BindingHelper.createAction(this, null)
    val switchState: MutableFeeState = FlowCollector2.createState(this, null, null, 7)
    val eventsHandler: TransactionFeeMapper = EventObserver.createHandler(this)

    override fun onStart() {
        // The switch is seeded from storage each time the presenter starts.
        switchState.accept(dataStoreGateway.isConfigured())

        val saveClicks = saveAction.observable
        // Save clicks trigger the load handler; errors are discarded.
        val saveObserver = qn.j_2(ConfigLoadHandler(this), ConfigLoadErrorHandler)
        saveClicks.subscribe(saveObserver)
        // Observers are added to disposables so they are cleared along with the presenter.
        disposables.add(saveObserver)
        val clearClicks = clearAction.observable
        // Clear clicks are dispatched separately with their own ignore-errors handler.
        val clearObserver = qn.j_2(
            DispatchingHandler(this, 18),
            ConfigSaveErrorHandler
        )
        clearClicks.subscribe(clearObserver)
        disposables.add(clearObserver)
    }
}
