/*
 * Holds Tron energy and bandwidth prices with the transaction size, and starts at
 * FeeLevel.OPTIMAL.
 */
package app.transactions2

import app.fees.FeeLevel
import app.fee4.FeeLevelHolder
import java.math.BigInteger

class TronResourceFee(
  val energyLimit: BigInteger,
  val energyPrice: BigInteger,
  val decimals: Int,
  val bandwidthPrice: BigInteger,
  val txSize: BigInteger
) : FeeLevelHolder(FeeLevel.OPTIMAL) {
  // energy cost + bandwidth cost + a fixed 1_000_000 addend
  fun calculateTotalFee(): BigInteger {
    // Example: 10×420 + 300×1000 + 1000000 gives 1304200. The decimals field plays no part in this
    // sum.
    return (energyLimit.multiply(energyPrice) ?: BigInteger.ZERO)
      .add(txSize.multiply(bandwidthPrice)).add(BigInteger.valueOf(1_000_000))
  }
}
