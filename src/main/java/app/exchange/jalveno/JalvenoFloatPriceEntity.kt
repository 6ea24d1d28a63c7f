/*
 * Holds a floating-rate quote: assets, network fee and amounts go to BaseTransferCriteria, while
 * timestamps, visible amount, fee and rate stay here.
 */
package app.exchange.jalveno

import java.math.BigDecimal

data class JalvenoFloatPriceEntity(
        override val fromAsset: String,
        override val toAsset: String,
        override val networkFee: BigDecimal?,
        override val amountFrom: BigDecimal?,
        override val amountTo: BigDecimal?,

        val createdAt: Long,
        val expiredAt: Long,
        val visibleAmount: BigDecimal?,
        val fee: BigDecimal?,
        val rate: BigDecimal?
) : BaseTransferCriteria(fromAsset = fromAsset, toAsset = toAsset, networkFee = networkFee, amountFrom = amountFrom, amountTo = amountTo)
