package providers

import actions.BuyFragment
import app.buy.data.BuyOrderRepository
import app.buy.providers.ProviderSelectViewModel
import app.buy.providers.ProviderSelection
import app.di2.AppComponent
import app.exchange.ui2.ProviderSelectorDataModel
import exchange.preview.ProviderFormatter
import messages.BuyError
import quote.SelectionStreams
import timber.log.Timber
import ui.paymentmethods.PaymentSelectionCallbacks

/**
 * The buy providers sheet's component (ui.paymentmethods.PaymentSelectionCallbacks), made by the enclosing buy flow's
 * (factory.PresenterFactory kind 2): one model per sheet, over the buy service's order (app.buy.data.BuyOrderRepository,
 * as the providers screen's) on the flow's choices ([streams], app.auth3.AuthComponent.getSessionProvider), which the buy
 * screen fills in. The buy screen opens the sheet beside itself (actions.BuyFragment.showProviders): the order starts
 * from that screen's chosen provider, and a provider picked in the sheet becomes the screen's.
 */
class ProviderSelectorPresenter(private val root: AppComponent, private val streams: SelectionStreams) {

    private var model: ProviderSelectViewModel? = null

    /** Gives the sheet its model, made on the first attach. */
    fun attach(fragment: PaymentSelectionCallbacks) {
        fragment.pm = model ?: create(fragment).also { model = it }
    }

    private fun create(fragment: PaymentSelectionCallbacks): ProviderSelectViewModel {
        lateinit var model: ProviderSelectViewModel
        val orders = BuyOrderRepository(streams.model, root.buyGatewayProvider.get(), root.walletsRepositoryProvider.get(),
            { model.commands.accept(BuyError(it.redirectUrl)) }, Timber::e)
        val formatter = ProviderFormatter(root.resourcesRepository)
        model = ProviderSelectViewModel(orders, formatter, ProviderSelection(formatter))
        val buyScreen = fragment.parentFragmentManager.fragments.filterIsInstance<BuyFragment>().firstOrNull()
        if (buyScreen != null) {
            val buy = buyScreen.presentationModel
            buy.chosenOffer()?.let {
                orders.provide(ProviderSelectorDataModel(it.provider, it.providerName, it.termsOfUseUrl, it.privacyPolicyUrl))
            }
            model.untilDestroy.add(orders.selectedProvider.subscribe { picked ->
                picked.value?.let { if (it.provider != buy.selectedProvider) buy.selectProvider(it.provider) }
            })
        }
        return model
    }
}
