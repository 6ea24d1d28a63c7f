package app.exchange.jalveno

import java.math.BigDecimal

/**
 * Quote for a fixed-rate exchange; the nullable amounts and fee are passed straight up to
 * BaseTransferCriteria, so this type adds only the quote's id, result and its creation and expiry
 * times.
 */
data class JalvenoFixedPriceEntity(
        override val fromAsset: String,
        override val toAsset: String,
        override val networkFee: BigDecimal?,
        override val amountFrom: BigDecimal?,
        override val amountTo: BigDecimal?,

        val createdAt: Long,
        val expiredAt: Long,
        val id: String,
        val result: BigDecimal?
) : BaseTransferCriteria(fromAsset = fromAsset, toAsset = toAsset, networkFee = networkFee, amountFrom = amountFrom, amountTo = amountTo) {
    /** The quote's id at the exchange service, as the fixed-rate order steps read it. */
    val jalvenoId: String get() = id
}
