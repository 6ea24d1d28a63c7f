package providers

import app.buy.data.BuyOrderRepository
import app.buy.providers.ProviderSelectViewModel
import app.buy.providers.ProviderSelection
import app.di2.AppComponent
import exchange.preview.ProviderFormatter
import messages.BuyError
import timber.log.Timber
import ui.paymentmethods.PaymentSelectionCallbacks

/**
 * The buy providers sheet's component (ui.paymentmethods.PaymentSelectionCallbacks), made by the enclosing buy flow's
 * (factory.PresenterFactory kind 2): one model per sheet, over the buy service's order as the providers screen has it
 * (app.buy.providers.providersComponent), kept while the sheet is recreated.
 */
class ProviderSelectorPresenter(private val root: AppComponent) {

    private val model: ProviderSelectViewModel by lazy {
        lateinit var model: ProviderSelectViewModel
        val orders = BuyOrderRepository(root.buyGatewayProvider.get(), root.walletsRepositoryProvider.get(),
            { model.commands.accept(BuyError(it.redirectUrl)) }, Timber::e)
        val formatter = ProviderFormatter(root.resourcesRepository)
        model = ProviderSelectViewModel(orders, formatter, ProviderSelection(formatter))
        model
    }

    /** Gives the sheet its model. */
    fun attach(fragment: PaymentSelectionCallbacks) {
        fragment.pm = model
    }
}
