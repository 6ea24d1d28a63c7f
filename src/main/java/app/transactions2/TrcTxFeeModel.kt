/*
 * Holds a fee as a decimal and fiat amount, with its energy, bandwidth and raw integer amount.
 */
package app.transactions2

import java.math.BigDecimal
import java.math.BigInteger

data class TrcTxFeeModel(
  val amount: BigDecimal,
  val fiatAmount: BigDecimal,
  val fiatSymbol: String,
  val shortName: String,
  val energy: BigInteger,
  val bandwidth: BigInteger,
  val rawAmount: BigInteger
)
