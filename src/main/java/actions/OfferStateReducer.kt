/*
 * Seeds the buy form from the wallets and a preset, choosing the country and state, fiat, asset
 * and amount, and then pushing each one into a subject of the host balance repository. It starts
 * from the source's default fiat, no asset and the default amount. The preset then overrides these
 * through four branches, tested in order: additional params, selected asset, remembered preset,
 * and finally the plain default asset. Every chosen asset is wrapped with the matching wallet, if
 * there is one, and its resolved fee asset info.
 */
package actions

import app.buy.model.AvailableCountries
import app.buy.model.AvailableFiat
import app.buy.model.BuyData
import app.wallet10.ExchangeAmount
import app.wallet10.FeeAssetInfo
import app.wallet10.Wallet
import app.exchange.ui2.AssetSelectorDataModel
import app.exchange.ui2.CountrySelectorDataModel
import app.exchange.ui2.PresetDataModel
import app.exchange.ui2.StateSelectorDataModel
import common.Optional
import io.reactivex.rxjava3.functions.BiFunction

internal class OfferStateReducer(
    private val fiatSource: BuyData,
    private val host: ExchangeViewModel
) : BiFunction<List<Wallet>, PresetDataModel, Unit> {
    override fun apply(wallets: List<Wallet>, preset: PresetDataModel) {
        // This placeholder serves as both the only state of the default country and its selected
        // state.
        val placeholderState = AvailableCountries.Country.State("NY", "New York")

        // Without a configured country a fixed default country is used
        val countrySelection = fiatSource.availableCountries.run {
            // With a current country, its current state is kept as it is, even when null.
            currentCountry?.let {
                CountrySelectorDataModel(it, currentState)
            } ?: CountrySelectorDataModel(
                AvailableCountries.Country(
                    "US",
                    "United States of America",
                    listOf(placeholderState),
                    "https://api.exchange.example/static/pay/flags/US.png"
                ),
                placeholderState
            )
        }

        var fiatSelection: AvailableFiat? = fiatSource.availableFiats.defaultFiat
        var assetSelection: AssetSelectorDataModel? = null
        var amount: String = fiatSource.defaultAmount
        val availableFiat = fiatSource.availableFiats.fiats
        val defaultFiat = fiatSource.availableFiats.defaultFiat
        val defaultAsset = fiatSource.availableAssets.defaultAsset
        val availableAssets = fiatSource.availableAssets.assets

        preset.run {
            // Additional params take priority over every other preset field. Only a fiat amount
            // overrides the fiat and the amount.
            if (selectedAdditionalParams.flag) {
                val additionalParams = selectedAdditionalParams.value as ExchangeAmount?
                when (additionalParams) {
                    is ExchangeAmount.FiatAmount -> {
                        // The match ignores case. An unknown code sets the fiat to null, not to
                        // the default.
                        fiatSelection =
                            availableFiat.firstOrNull { it.code.equals(additionalParams.fiat, ignoreCase = true) }
                        // The preset's asset must be among the available assets, matched by
                        // identifier. If it is not, no asset is selected.
                        assetSelection =
                            availableAssets.firstOrNull { it.identifier == selectedAsset.value?.identifier }
                                ?.let {
                                    AssetSelectorDataModel(
                                        it,
                                        Optional(wallets.firstOrNull { w -> w.assetId == it.identifier }),
                                        FeeAssetInfo.Finder.resolve(
                                            it,
                                            availableAssets
                                        )
                                    )
                                }
                        amount = additionalParams.amount
                    }
                    else ->
                        defaultAsset?.let {
                            assetSelection = AssetSelectorDataModel(
                                it,
                                Optional(wallets.firstOrNull { w -> w.assetId == it.identifier }),
                                FeeAssetInfo.Finder.resolve(it, availableAssets)
                            )
                        }
                }
            } else if (selectedAsset.flag)
                // Here the preset's asset is used directly, without a lookup in the available
                // assets.
                selectedAsset.value?.let {
                    assetSelection = AssetSelectorDataModel(
                        it,
                        Optional(wallets.firstOrNull { w -> w.assetId == it.identifier }),
                        FeeAssetInfo.Finder.resolve(it, availableAssets)
                    )
                }
            else if (memoryPresetData.flag) {
                (memoryPresetData.value)!!.run {
                    // Unlike the additional params branch, this match is case-sensitive, and it
                    // falls back to the default fiat.
                    fiatSelection = availableFiat.firstOrNull { f -> f.code == fiatCode } ?: defaultFiat

                    val assetToSelect = youGetAsset.value ?: defaultAsset
                    assetToSelect?.let {
                        assetSelection = AssetSelectorDataModel(
                            asset = it,
                            wallet = Optional(wallets.firstOrNull { w -> w.assetId == it.identifier }),
                            platform = FeeAssetInfo.Finder.resolve(it, availableAssets)
                        )
                    }
                    // toPlainString avoids exponent notation, so an amount of 1E+2 becomes 100.
                    amount = this.amount.toPlainString()
                }
            } else {
                // When no preset flag is set, only the asset changes, to the default one if it
                // exists.
                defaultAsset?.let {
                    assetSelection = AssetSelectorDataModel(
                        it,
                        Optional(wallets.firstOrNull { w -> w.assetId == it.identifier }),
                        FeeAssetInfo.Finder.resolve(it, availableAssets)
                    )
                }
            }
        }

        host.balanceRepository.run {
            countrySubject.accept(Optional(countrySelection))
            // A null state is pushed as an Optional holding null, not as a state model.
            stateSubject.accept(Optional(countrySelection.state?.let { StateSelectorDataModel(it) }))
            fiatSubject.accept(Optional(fiatSelection))
            assetSubject.accept(Optional(assetSelection))
            amountSubject.accept(Optional(amount))
        }
    }
}
