/*
 * Turns a selected asset into a single that waits for that asset's analytics parameters and the
 * first fiat, amount, country and provider values. It then hands all of them to the order
 * combiner, which reports the order.
 */
package actions

import app.analytics.AnalyticsParams
import app.buy.model.CreateOrderTx
import app.exchange.ui2.AssetSelectorDataModel
import common.Optional
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

internal class CombineOfferInputs(
    private val host: ExchangeViewModel,
    private val submitOrder: (AnalyticsParams, String, String, String, String, String) -> Unit,
    private val fallbackValue: CreateOrderTx
) : Function<Optional<*>, Single<Unit>> {
    override fun apply(item: Optional<*>): Single<Unit> = with(host) {
        // The item must hold an asset selection, or the cast fails. If any stream ends without a
        // value, firstOrError fails the whole zip.
        Single.zip(
            analytics.getAssetParamsById((item.value!! as AssetSelectorDataModel).asset.identifier),
            balanceRepository.fiatStream().firstOrError(),
            balanceRepository.amountStream().firstOrError(),
            balanceRepository.countryStream().firstOrError(),
            settingsStore.stream().firstOrError(),
            OfferParamsCombiner(submitOrder, fallbackValue)
        )
    }
}
