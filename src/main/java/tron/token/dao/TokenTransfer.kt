package tron.token.dao

import java.math.BigInteger

/**
 * One token transfer row; only rows whose contract is among the known contracts get stored by
 * saveFilteredTransactions.
 */
class TokenTransfer(
    val blockHeight: Int,
    val contract: String,
    val value: BigInteger?,
    val timestamp: Long,
    val addressFrom: String,
    val addressTo: String,
    val transactionHash: String?,
    val fee: BigInteger?,
    val confirmations: BigInteger?,
    val txIndex: Int,
    val walletId: String?,
    val assetId: String,
    val walletAssetId: String,
    val confirmed: Boolean
)
