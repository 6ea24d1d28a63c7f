package app.buy.form

/** The buy order form's screen, held by its model as its router (app.buy.providers.OrderFormViewModel); OrderSubmitFunction calls onOrderCreated. */
interface OrderFormFragment {
    /** A created order, handed on by OrderSubmitFunction: asset, fiat, amount, country, order id, provider. */
    fun onOrderCreated(assetParams: app.analytics.AnalyticsParams, fiatCurrency: String, amountFrom: String, residenceCountry: String, orderId: String, provider: String)
}
