package app.wallet.model

import java.math.BigInteger

/**
 * Pending transaction.
 *
 * @property transactionHash Hash of the transaction
 * @property decimals Number of decimals
 * @property value Value of the transaction
 * @property input Transaction input data
 * @property timestamp Timestamp of the transaction
 * @property addressFrom Originating address
 * @property addressTo Destination address
 * @property fee Transaction fee
 * @property rawTx Raw transaction
 * @property confirmations Number of confirmations
 * @property status Transaction status
 * @property nonce Transaction nonce
 * @property walletId Corresponding wallet ID
 * @property createdAt Timestamp of creation
 */
data class PendingTransaction(
    val transactionHash: String,
    val decimals: Int,
    val value: BigInteger,
    val input: String,
    val timestamp: Long,
    val addressFrom: String,
    val addressTo: String,
    val fee: BigInteger,
    val rawTx: String,
    val confirmations: BigInteger,
    val status: Int,
    val nonce: Long,
    val walletId: String,
    val createdAt: Long
)
