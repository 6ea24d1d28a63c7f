/*
 * Holds one token transfer; saveFilteredTransactions inserts only those whose contract is among
 * the known contracts.
 */
package tron.token.dao

import java.math.BigInteger

/**
 * Hash, fee, confirmations, value and walletId may be null; updateFee later sets the fee by hash.
 */
class TokenTransfer(
    @JvmField val blockHeight: Int,
    @JvmField val contract: String,
    @JvmField val value: BigInteger?,
    @JvmField val timestamp: Long,
    @JvmField val addressFrom: String,
    @JvmField val addressTo: String,
    @JvmField val transactionHash: String?,
    @JvmField val fee: BigInteger?,
    @JvmField val confirmations: BigInteger?,
    @JvmField val txIndex: Int,
    @JvmField val walletId: String?,
    @JvmField val assetId: String,
    @JvmField val walletAssetId: String,
    @JvmField val confirmed: Boolean
)
