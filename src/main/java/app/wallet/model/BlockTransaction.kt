package app.wallet.model

import java.math.BigInteger

/**
 * Block transaction.
 *
 * @property index Index of the transaction
 * @property blockNumber Block number
 * @property timestamp Timestamp
 * @property hash Transaction hash
 * @property from Originating address
 * @property to Destination address
 * @property value Transferred value
 * @property contractAddress Contract address
 * @property input Input data
 * @property type Transaction type
 * @property walletId Corresponding wallet ID
 * @property confirmations Number of confirmations
 * @property status Status
 * @property nonce Nonce
 */
data class BlockTransaction(
    val index: Int,
    val blockNumber: String,
    val timestamp: Long,
    val hash: String,
    val from: String,
    val to: String,
    val value: BigInteger,
    val contractAddress: String,
    val input: String,
    val type: String,
    val walletId: String,
    val confirmations: BigInteger,
    val status: Int,
    val nonce: Long
) {
    /** The row's chain id (the DAO reads chain_id into [nonce]), under the name the EVM internal-history step reads. */
    val chainId: Long get() = nonce
}
