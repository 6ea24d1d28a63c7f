/*
 * Turns each alert result into a Single. A success waits for the first selected asset, reports the
 * alert's target price for that asset through PriceConsumer, then emits the same result again. A
 * failure is emitted as it is.
 */
package app.rx4

import app.alerts2.PriceAlertItemEntity
import result.EvmResult
import app.analytics.AnalyticsParams as AssetParamsAnalytics
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import java.math.BigDecimal

class AlertDataFlatMapper(val owner: PriceAlertBaseViewModel,
                          val localErrorHandler: (BigDecimal, AssetParamsAnalytics) -> Unit) :
    Function<EvmResult<PriceAlertItemEntity>, Single<EvmResult<PriceAlertItemEntity>>> {

    override fun apply(it: EvmResult<PriceAlertItemEntity>): Single<EvmResult<PriceAlertItemEntity>> {
        return if (it is EvmResult.EvmSuccess) {
            val assets = owner.pendingState.selectedAsset
            // If the asset stream errors or completes empty, or the report throws,
            // onErrorReturnItem emits the original result instead, so this Single does not fail.
            assets.firstOrError()
                    .doOnSuccess(PriceConsumer(localErrorHandler, it))
                    .map(AlertDataMapper(it))
                    .onErrorReturnItem(it)
        } else {
            Single.just(it)
        }
    }
}
