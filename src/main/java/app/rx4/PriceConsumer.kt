/*
 * Reports the created alert's target price with analytics parameters built from the asset's short
 * name, lowercased in the root locale (for example "ETH" becomes "eth"). The result is cast to
 * EvmSuccess, and AlertDataFlatMapper builds this consumer only for a success.
 */
package app.rx4

import app.alerts2.PriceAlertCryptoEntity
import app.alerts2.PriceAlertItemEntity
import result.EvmResult
import app.analytics.AnalyticsParams as AssetParamsAnalytics
import io.reactivex.rxjava3.functions.Consumer
import java.math.BigDecimal
import java.util.Locale

class PriceConsumer(val localErrorHandler: (BigDecimal, AssetParamsAnalytics) -> Unit,
                    val it: EvmResult<PriceAlertItemEntity>) : Consumer<PriceAlertCryptoEntity> {

    override fun accept(it: PriceAlertCryptoEntity) =
        localErrorHandler((this.it as EvmResult.EvmSuccess).value.targetPrice,
                AssetParamsAnalytics(it.shortName.lowercase(Locale.ROOT)))
}
