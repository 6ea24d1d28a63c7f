package quote

import app.asset4.Asset
import app.buy.model.AvailableFiat
import app.buy.model.FetchProviders
import app.exchange.ui2.CountrySelectorDataModel
import app.exchange.ui2.StateSelectorDataModel
import common.Optional
import io.reactivex.rxjava3.functions.Function5

/**
 * Builds the buy-quote request from the form's choices (app.bundle.MultiFunction kind 1): the chosen
 * fiat, amount, country and state (each an Optional, empty until chosen), and the asset the buy service confirmed. [selectedProvider] and
 * [selectedAsset] are what the user picked, carried on with the request.
 */
class TransferCombiner(
    val selectedProvider: Optional<*>,
    val selectedAsset: Optional<*>
) : Function5<Optional<AvailableFiat>, Optional<String>, Optional<CountrySelectorDataModel>, Optional<StateSelectorDataModel>, Asset, TransferCombiner.Selection> {

    /** A quote request and the provider the user picked, if any. */
    data class Selection(val request: FetchProviders, val provider: Any?)

    override fun apply(
        fiat: Optional<AvailableFiat>,
        amount: Optional<String>,
        country: Optional<CountrySelectorDataModel>,
        state: Optional<StateSelectorDataModel>,
        asset: Asset
    ): Selection = Selection(
        // Fiat and country must be chosen (an empty one throws in the stream); no amount is an empty one.
        FetchProviders(fiat.value!!.code, asset.identifier, amount.value ?: "", country.value!!.country.code, state.value?.state?.code),
        selectedProvider.value
    )
}
