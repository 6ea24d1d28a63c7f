package app.ripple

import java.math.BigInteger

/**
 * Amount and fee are BigInteger, so they keep values beyond the range of Long.
 */
class RippleTransaction(
  @JvmField val accountId: Int,
  @JvmField val txHash: String,
  @JvmField val timeStamp: Long,
  @JvmField val from: String,
  @JvmField val to: String,
  @JvmField val type: String,
  @JvmField val status: Int,
  @JvmField val applied: Boolean,
  @JvmField val amount: BigInteger,
  @JvmField val fee: BigInteger,
  @JvmField val assetId: String,
  @JvmField val coinId: String,
  @JvmField val destinationTag: Long?,
)
