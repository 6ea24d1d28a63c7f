package app.exchange.jalveno

import java.math.BigDecimal

/**
 * Open class with no equals or hashCode of its own, so instances compare by identity. Only
 * payinAddress, amount and payoutAddressOverride are public and can be overridden; amount, decimal
 * and payoutAddressOverride may be null.
 */
open class ExchangeTransaction(
    private val id: String,
    private val fromAsset: String,
    private val toAsset: String,
    private val trackUrl: String,
    private val extra: ExchangeExtra?,
    private val pair: ExchangePair?,
    open val payinAddress: String,
    open val amount: BigDecimal?,
    private val payoutAddress: String,
    private val refundAddress: String,
    private val decimal: BigDecimal?,
    open val payoutAddressOverride: String?,
)
