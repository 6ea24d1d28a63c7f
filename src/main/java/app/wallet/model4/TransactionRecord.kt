package app.wallet.model4

import java.math.BigInteger

/**
 * Plain record of one transaction; value and fee are BigInteger, so they never overflow.
 */
data class TransactionRecord(
  val nonce: Int,
  val transactionHash: String,
  val value: BigInteger,
  val timestamp: Long,
  val addressFrom: String,
  val addressTo: String,
  val fee: BigInteger,
  val failed: Boolean,
  val confirmations: Int,
  val walletId: String
)
