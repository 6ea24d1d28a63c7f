package app.exchange.jalveno

import java.math.BigDecimal

/**
 * Created floating-rate order; it has the same fields as the fixed order except payTill, and its
 * id is likewise passed up as transactionId.
 */
data class CreateFloatTransactionEntity(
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
        override val payinExtraId: String?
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
)
