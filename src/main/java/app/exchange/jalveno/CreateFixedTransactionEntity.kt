/*
 * Holds a fixed-rate exchange order as the service created it, passing the shared order fields up
 * to ExchangeTransaction and keeping createdAt and payTill only here.
 */
package app.exchange.jalveno

import java.math.BigDecimal

/**
 * The id reaches the base as transactionId, and payinAddress, amountExpectedFrom and payinExtraId
 * override base members, so reading them through ExchangeTransaction gives these values; rate is
 * zero when amountExpectedFrom is null.
 */
data class CreateFixedTransactionEntity(
        val id: String,
        val fromAsset: String,
        val toAsset: String,
        val createdAt: Long,
        val trackUrl: String,
        val type: TransactionType?,
        val status: TransactionStatus?,
        override val payinAddress: String,
        override val amountExpectedFrom: BigDecimal?,
        val payoutAddress: String,
        val refundAddress: String,
        val amountExpectedTo: BigDecimal?,
        override val payinExtraId: String?,
        val payTill: Long

) : ExchangeTransaction(
                transactionId = id,
                fromAsset = fromAsset,
                toAsset = toAsset,
                trackUrl = trackUrl,
                type = type,
                status = status,
                payinAddress = payinAddress,
                amountExpectedFrom = amountExpectedFrom,
                payoutAddress = payoutAddress,
                refundAddress = refundAddress,
                amountExpectedTo = amountExpectedTo,
                payinExtraId = payinExtraId
) {
    /** What one unit sent buys is the amount received over this (the amount sent), as the swap processing rows divide it. */
    val rate: BigDecimal get() = amountExpectedFrom ?: BigDecimal.ZERO
}
