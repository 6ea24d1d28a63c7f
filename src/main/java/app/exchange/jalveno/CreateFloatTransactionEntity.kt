/*
 * Holds a floating-rate exchange order as created, with the same fields as the fixed-rate order
 * except payTill, passing the shared ones to ExchangeTransaction. Callers holding an
 * ExchangeStatus use the secondary constructor, which converts it and delegates to the primary
 * one.
 */
package app.exchange.jalveno

import java.math.BigDecimal

/**
 * The secondary constructor delegates by position, mapping time to createdAt, amountFrom to
 * amountExpectedFrom and amountTo to amountExpectedTo; reordering these parameters would silently
 * swap same-typed values such as payoutAddress and refundAddress, both String. Its different
 * status type keeps the two constructors apart.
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
) {
    /**
     * The form app.wallet.request.CompositeStepHandler (kind 2) builds: [time] is the creation time, and a status
     * other than NEW is not one of the order statuses (null, as CreateTxMapper leaves an unknown status text).
     */
    constructor(
        id: String,
        fromAsset: String,
        toAsset: String,
        time: Long,
        trackUrl: String,
        type: TransactionType?,
        status: ExchangeStatus,
        payinAddress: String,
        amountFrom: BigDecimal?,
        payoutAddress: String,
        refundAddress: String,
        amountTo: BigDecimal?,
        payinExtraId: String?
    ) : this(
        id, fromAsset, toAsset, time, trackUrl, type,
        if (status == ExchangeStatus.NEW) TransactionStatus.NEW else null,
        payinAddress, amountFrom, payoutAddress, refundAddress, amountTo, payinExtraId
    )
}
