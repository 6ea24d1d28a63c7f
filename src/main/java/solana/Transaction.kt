package solana

import java.math.BigInteger

/**
 * Transaction row; value, fee and confirmations are BigInteger, so they are never cut to a Long.
 */
class Transaction(
    val rowId: Int,
    val contract: String,
    val value: BigInteger,
    val timestamp: Long,
    val addressFrom: String,
    val addressTo: String,
    val hash: String,
    val fee: BigInteger,
    val confirmations: BigInteger,
    val status: Int,
    val walletId: String,
    val assetId: String,
    val walletAssetId: String
)
