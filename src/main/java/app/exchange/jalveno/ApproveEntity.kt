/*
 * Carries approve calldata, target address, gas price and estimated gas together.
 */
package app.exchange.jalveno

import java.math.BigDecimal

data class ApproveEntity(
    val calldata: String,
    val gasPrice: BigDecimal,
    val to: String,
    val estimateGas: BigDecimal
)
