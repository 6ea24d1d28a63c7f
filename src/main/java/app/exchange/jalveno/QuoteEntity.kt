/*
 * Immutable quote of in/out tokens, output totals with and without slippage, gas figures, calldata
 * and target; only proposePriority may be null.
 */
package app.exchange.jalveno

import java.math.BigDecimal
import java.math.BigInteger

data class QuoteEntity(
    val amount: BigDecimal,
    val amountOutTotal: BigDecimal,
    val estimateGasTotal: BigDecimal,
    val tokenIn: String,
    val tokenOut: String,
    val gasPrice: BigDecimal,
    val feeRecipientAmount: BigInteger,
    val calldata: String,
    val to: String,
    val proposePriority: BigDecimal?,
    val amountOutTotalWithSlippage: BigDecimal
)
