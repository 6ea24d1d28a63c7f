/*
 * Checks whether any quote provider serves a memory preset, and passes the preset on only if one
 * does. It fetches quotes for the preset's fiat, target asset and plain-string amount in the
 * current country and state. It then drops locked results, tests each for availability and gates
 * the preset on that answer.
 */
package app.di.bundle

import app.buy.model.BuyData
import app.buy.model.FetchProviders
import common.Optional
import app.exchange.ui2.PresetDataModel.MemoryPresetData
import io.reactivex.rxjava3.functions.Function
import rxobservable.ObservableToSingle as ObservableWrapper
import app.wallet.connection.ValueMapper
import io.reactivex.rxjava3.core.Single

internal class PresetQuoteLoader(
    private val selections: BuyData,
    private val store: ServiceBundle
) : Function<Optional<MemoryPresetData>, Single<Optional<MemoryPresetData>>> {
    override fun apply(presetDataOpt: Optional<MemoryPresetData>): Single<Optional<MemoryPresetData>> {
        val country = selections.availableCountries.currentCountry
        val countryCode = country?.code
        val stateCode = selections.availableCountries.currentState?.code
        // Without a preset or a country code, no request is made and an empty optional is emitted.
        return if (presetDataOpt.isPresent && countryCode != null) {
            val presetData = presetDataOpt.value!!
            val providers = store.analytics.repository.getQuotes(
                FetchProviders(
                    fiatCode = presetData.fiatCode,
                    targetAssetCode = presetData.youGetAsset.value!!.identifier,
                    exchangeAmount = presetData.amount.toPlainString(),
                    country = countryCode,
                    state = stateCode
                ),
                true
            ).filter(NotLockedFilter)
            // country is non-null here because countryCode was read from it.
            ObservableWrapper(providers).map(SwapAvailabilityMapper(store, country!!))
                .map(ProviderGateMapper(presetDataOpt))
        } else {
            ValueMapper.justOptional(null)
        }
    }
}
