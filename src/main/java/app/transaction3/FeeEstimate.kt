/*
 * Holds one fee quote as plain values; every field except type and unit may be null.
 */
package app.transaction3

import java.math.BigInteger

class FeeEstimate(
    val type: FeeType,
    val feeSpeed: FeeLayer?,
    val gasLimit: BigInteger?,
    val maxFee: BigInteger?,
    val priorityFee: BigInteger?,
    val baseFee: BigInteger?,
    val nonce: BigInteger?,
    val unit: String,
)
