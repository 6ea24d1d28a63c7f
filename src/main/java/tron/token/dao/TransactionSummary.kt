/*
 * An immutable summary row of one transaction.
 */
package tron.token.dao

import java.math.BigInteger

/**
 * Fee and confirmations are non-null BigInteger values.
 */
class TransactionSummary(
    val index: Int,
    val transactionHash: String,
    val value: BigInteger,
    val timestamp: Long,
    val addressFrom: String,
    val addressTo: String,
    val fee: BigInteger,
    val confirmations: BigInteger,
    val status: Int,
    val walletId: String,
    val confirmed: Boolean
)
