package app.ripple

import java.math.BigInteger

/**
 * Amount and fee are BigInteger, so they keep values beyond the range of Long.
 */
class RippleTransaction(
  val sequence: Int,
  val hash: String,
  val timestamp: Long,
  val addressFrom: String,
  val addressTo: String,
  val rippleType: String,
  val status: Int,
  val successful: Boolean,
  val amount: BigInteger,
  val fee: BigInteger,
  val walletId: String,
  val assetId: String,
  val destinationTag: Long?,
)
