package app.exchange.jalveno

import java.math.BigDecimal

/**
 * Open class with no equals or hashCode of its own, so instances compare by identity. Only
 * payinAddress, amountExpectedFrom and payinExtraId are public and can be overridden; the type,
 * status, expected amounts and payinExtraId may be null.
 */
open class ExchangeTransaction(
    private val transactionId: String,
    private val fromAsset: String,
    private val toAsset: String,
    private val trackUrl: String,
    private val type: TransactionType?,
    private val status: TransactionStatus?,
    open val payinAddress: String,
    open val amountExpectedFrom: BigDecimal?,
    private val payoutAddress: String,
    private val refundAddress: String,
    private val amountExpectedTo: BigDecimal?,
    open val payinExtraId: String?,
)
