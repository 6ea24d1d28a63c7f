package app.exchange.jalveno

import java.math.BigDecimal

/**
 * One exchange option's estimate for a swap: whether the provider could quote it ([status]), its rate
 * type ([assetType]), the network fee in the sent coin and the provider's amount limits, when it gives any.
 */
data class FeeEstimate(
    val status: EstimateStatus,
    val assetType: AssetType,
    val fee: BigDecimal,
    val minAmount: BigDecimal?,
    val maxAmount: BigDecimal?,
)
