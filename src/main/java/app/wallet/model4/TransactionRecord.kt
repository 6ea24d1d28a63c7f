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

/**
 * A record as the TON history's insert builds it (app.ton.data.insertTransactions): the first field under the name
 * seqNo, and an amount or fee the server left out stored as zero.
 */
fun TransactionRecord(
  seqNo: Int,
  transactionHash: String,
  value: BigInteger?,
  timestamp: Long,
  addressFrom: String,
  addressTo: String,
  fee: BigInteger?,
  failed: Boolean,
  confirmations: Int,
  walletId: String
): TransactionRecord = TransactionRecord(
  seqNo, transactionHash, value ?: BigInteger.ZERO, timestamp, addressFrom, addressTo, fee ?: BigInteger.ZERO,
  failed, confirmations, walletId
)
