package app.wallet.model

import java.math.BigInteger

/**
 * Transaction details entity.
 *
 * @property transactionHash Hash of the transaction
 * @property decimals Number of decimals
 * @property contractAddress Address of the contract used in the transaction
 * @property value Value of the transaction
 * @property index Transaction index
 * @property coinName Name of the coin
 * @property timestamp Timestamp
 * @property addressFrom Originating address
 * @property addressTo Destination address
 * @property fee Transaction fee
 * @property rawTx Raw transaction
 * @property confirmations Number of confirmations
 * @property status Status
 * @property lightIconUrl URL for light theme coin icon
 * @property darkIconUrl URL for dark theme coin icon
 * @property walletId Corresponding wallet ID
 * @property assetId Corresponding asset ID
 * @property createdAt Timestamp of creation
 */
data class TransactionDetails(
    val transactionHash: String,
    val decimals: Int,
    val contractAddress: String,
    val value: BigInteger,
    val index: Int,
    val coinName: String,
    val timestamp: Long,
    val addressFrom: String,
    val addressTo: String,
    val fee: BigInteger,
    val rawTx: String,
    val confirmations: BigInteger,
    val status: Int,
    val lightIconUrl: String,
    val darkIconUrl: String,
    val walletId: String,
    val assetId: String,
    val createdAt: Long
)
