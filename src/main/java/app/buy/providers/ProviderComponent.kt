package app.buy.providers

/** The providers screen's component, made by the enclosing buy flow's component: it sets the screen's model (ProvidersFragment). */
interface ProviderComponent {
    fun inject(fragment: ProvidersFragment)
}

/**
 * The providers screen's component as the buy flow's component makes it (ProvidersFragment.onAfterCreate): the screen's
 * model over the buy service's order (app.buy.data.BuyOrderRepository) on the flow's choices. A made order opens its payment page as the buy
 * form opens it (messages.BuyError, sent up from the screen); a failed one is logged. The model's router reports a
 * created order as the buy form reports it (buy_tx_created).
 */
fun buydi.SolroLinComponent.providersComponent(): ProviderComponent = object : ProviderComponent {
    override fun inject(fragment: ProvidersFragment) {
        val root = io.noone.androidwallet.App.appComponent
        lateinit var model: OrderFormViewModel
        val orders = app.buy.data.BuyOrderRepository(sessionProvider.model, root.buyGatewayProvider.get(), root.walletsRepositoryProvider.get(),
            { model.commands.accept(messages.BuyError(it.redirectUrl)) }, timber.log.Timber::e)
        val router = object : app.buy.form.OrderFormFragment {
            override fun onOrderCreated(assetParams: app.analytics.AnalyticsParams, fiatCurrency: String, amountFrom: String,
                                        residenceCountry: String, orderId: String, provider: String) =
                app.buy.Holder(root.analyticsTracker).buildTrackBuyEvent(assetParams, fiatCurrency, amountFrom, residenceCountry, orderId, provider)
        }
        model = OrderFormViewModel(router, orders.choices, orders, object : exchange.preview.AssetParamsSource {}, root.analytics)
        fragment.pm = model
    }
}
