package app.exchange.jalveno

import java.math.BigDecimal

/**
 * Calculated fee with its symbol; feePrice is nullable and is paired with the fiat symbol.
 */
data class FeeCalculatedEntity(
        val fee: BigDecimal,
        val feePrice: BigDecimal?,
        val feeSymbol: String,
        val fiatSymbol: String
)
