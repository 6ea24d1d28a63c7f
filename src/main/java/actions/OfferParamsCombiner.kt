/*
 * Pulls plain fields out of the zipped order inputs and passes them, together with the fallback
 * order id, to the submit callback.
 */
package actions

import app.analytics.AnalyticsParams
import app.buy.model.AvailableFiat
import app.buy.model.CreateOrderTx
import app.exchange.ui2.CountrySelectorDataModel
import app.exchange.ui2.ProviderSelectorDataModel
import common.Optional
import io.reactivex.rxjava3.functions.Function5

internal class OfferParamsCombiner(
    private val submitOrder: (AnalyticsParams, String, String, String, String, String) -> Unit,
    private val fallbackValue: CreateOrderTx
) :
    Function5<AnalyticsParams, Optional<*>, Optional<*>, Optional<*>, Optional<*>, Unit> {
    override fun apply(assetParamsAnalytics: AnalyticsParams, selectedFiat: Optional<*>, enteredAmount: Optional<*>, selectedCountry: Optional<*>, provider: Optional<*>) {
        // Each optional must hold a value of the expected type. A null throws NullPointerException
        // and a wrong type throws ClassCastException, either of which fails the zipped single.
        val code = (selectedFiat.value!! as AvailableFiat).code
        val amountFrom = enteredAmount.value!! as String
        val country = (selectedCountry.value!! as CountrySelectorDataModel).country.code
        // The order id comes from the fallback transaction, not from any of the zipped inputs.
        val orderId = fallbackValue.orderId
        val providerName = (provider.value!! as ProviderSelectorDataModel).providerName
        submitOrder(assetParamsAnalytics, code, amountFrom, country, orderId, providerName)
    }
}
