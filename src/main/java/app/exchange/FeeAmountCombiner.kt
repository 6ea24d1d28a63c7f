/*
 * Combines four zipped values into minimum and maximum amount strings and passes them to the
 * callback. The four values are source and destination analytics params, a fee state holding
 * options, and an optional price. The callback also receives the asset and the transaction hash.
 * The maximum is multiplied by the price before formatting.
 */
package app.exchange

import app.analytics.AnalyticsParams
import app.bundle.formatSigned
import app.bundle.formatTrimmed
import app.transfer.Transaction
import app.exchange.jalveno.AssetType
import app.exchange.jalveno.OptionsEntity
import result.EvmResult
import common.FeeState
import common.Optional
import io.reactivex.rxjava3.functions.Function4
import java.math.BigDecimal
import price.PriceData

class FeeAmountCombiner<T1, T2, T3, T4, R>(
    private val callback: (AnalyticsParams, AnalyticsParams, String, String, AssetType, String) -> Unit,
    private val asset: AssetType,
    private val priceSource: EvmResult<Transaction>
) : Function4<Any, Any, Any, Any, Unit> {

    override fun apply(first: Any, second: Any, third: Any, fourth: Any): Unit {
        val assetParamsFrom = first as AnalyticsParams
        val assetParamsTo = second as AnalyticsParams
        val options = third as FeeState<*>
        val assetPrice = fourth as Optional<PriceData>
        // Takes the first options detail whose asset type matches; if none matches or the state
        // holds no options, both strings become empty.
        val optionsEntity = options.value as OptionsEntity?
        val optItem = optionsEntity?.details?.firstOrNull { it.asset.assetType == asset }
        val minAmount = optItem?.asset?.minAmount
        val minAmountStr = if (minAmount == null) "" else minAmount.formatTrimmed(0, 7)
        // A missing price becomes zero, so a present maximum formats as zero rather than empty.
        val price = if (assetPrice.isPresent) assetPrice.value!!.price else BigDecimal.ZERO
        val maxAmountVal = optItem?.asset?.maxAmount
        val price2 = if (maxAmountVal == null) null else maxAmountVal.multiply(price)
        val maxAmountStr = if (price2 == null) "" else price2.formatSigned(false, 7) ?: ""
        // The cast assumes the source is a success; any other result throws ClassCastException.
        val hash = (priceSource as EvmResult.EvmSuccess<Transaction>).value.hash
        callback(assetParamsFrom, assetParamsTo, minAmountStr, maxAmountStr, asset, hash)
    }
}
