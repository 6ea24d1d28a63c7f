/*
 * Passes its six order values unchanged to the view model's router onOrderCreated, reporting the
 * created order.
 */
package app.buy.providers

import app.analytics.AnalyticsParams as AssetParamsAnalytics

class OrderSubmitFunction(
    private val orderFormViewModel: OrderFormViewModel
) : (AssetParamsAnalytics, String, String, String, String, String) -> Unit {
    override fun invoke(
        assetParams: AssetParamsAnalytics,
        fiatCurrency: String,
        amountFrom: String,
        residenceCountry: String,
        orderId: String,
        provider: String
    ) {
        orderFormViewModel.router.onOrderCreated(assetParams, fiatCurrency, amountFrom, residenceCountry, orderId, provider)
    }


}
