/*
 * Quote totals as mutable var fields; mutating one changes this data class's equals and hashCode
 * results.
 */
package app.exchange.jalveno

import java.math.BigDecimal
import java.math.BigInteger

data class PriceEntity(
    var amountOutTotal: BigDecimal,
    var estimateGasTotal: BigDecimal,
    var tokenIn: String,
    var tokenOut: String,
    var gasPrice: BigDecimal,
    var feeRecipientAmount: BigInteger,
    var amountOutTotalWithSlippage: BigDecimal
)
