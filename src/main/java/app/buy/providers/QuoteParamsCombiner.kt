/*
 * Combines analytics params and the four form selections into one order submission. It unwraps
 * each Optional, takes the fiat code, country code and provider name, adds the id of the order
 * fixed at construction, and passes the six values to OrderSubmitFunction.
 */
package app.buy.providers

import app.buy.model.AvailableFiat
import app.buy.model.CreateOrderTx
import app.core.Optional
import app.exchange.ui2.CountrySelectorDataModel as CountryModel
import app.exchange.ui2.ProviderSelectorDataModel
import app.analytics.AnalyticsParams as AssetParamsAnalytics
import io.reactivex.rxjava3.functions.Function5

class QuoteParamsCombiner(
    private val submit : OrderSubmitFunction,
    private val order : CreateOrderTx
) : Function5<AssetParamsAnalytics, Optional<AvailableFiat>, Optional<String>, Optional<CountryModel>, Optional<ProviderSelectorDataModel>, Unit> {

    override fun apply(
        assetParamsAnalytics : AssetParamsAnalytics,
        selectedFiat : Optional<AvailableFiat>,
        enteredAmount : Optional<String>,
        selectedCountry : Optional<CountryModel>,
        provider : Optional<ProviderSelectorDataModel>
    ) {
        // Every Optional must hold a value; an empty one makes !! throw NullPointerException, and
        // no submission is made.
        val fiat = selectedFiat.value!!
        val amount = enteredAmount.value!!
        val country = selectedCountry.value!!.country.code
        // The order id comes from the constructor, not from the inputs, so every call uses the
        // same id.
        val orderId = order.orderId
        val selectedProvider = provider.value!!
        submit.invoke(
            assetParamsAnalytics,
            fiat.code,
            amount,
            country,
            orderId,
            selectedProvider.providerName
        )
    }
}
