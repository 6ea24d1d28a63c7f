package swap

import app.state2.FiatAmount
import app.state2.SelectedAssetModel
import asset.PresetAsset
import common.Optional
import currency.CalviLioCurrencies
import currency.CurrencyPreview
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * The fiat and crypto the buy screen opens with, from the form's current picks and what the
 * provider offers: the preset asset if the provider offers it, else the current crypto pick if
 * still offered, else the first offered asset; the current fiat if still offered, else the first
 * offered fiat. Empty when the provider offers no crypto at all.
 */
class PresetCurrencyMapper(
    private val repository: SwapRepository,
    private val currencies: CalviLioCurrencies,
    private val preset: PresetAsset?,
) : Function<Pair<Optional<SelectedAssetModel>, Optional<FiatAmount>>, Single<Optional<CurrencyPreview>>> {

    override fun apply(current: Pair<Optional<SelectedAssetModel>, Optional<FiatAmount>>): Single<Optional<CurrencyPreview>> {
        val cryptos = currencies.cryptos
        val crypto = preset?.let { p -> cryptos.firstOrNull { it.asset.id == p.assetId } }
            ?: current.first.value?.let { picked -> cryptos.firstOrNull { it.asset.id == picked.asset.id } }
            ?: cryptos.firstOrNull()
            ?: return Single.just(Optional(null))
        val fiat = current.second.value?.takeIf { it in currencies.fiats } ?: currencies.fiats.firstOrNull()
        return Single.just(Optional(CurrencyPreview(Optional(fiat), Optional(crypto))))
    }
}
