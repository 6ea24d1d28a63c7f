/*
 * Holds one Cardano wallet's account, sync and staking data as immutable fields that Java reads
 * directly, without getters.
 */
package app.model

import java.math.BigDecimal
import java.math.BigInteger

/**
 * Only poolName may be null; balance and stakeReward are BigInteger amounts, while stakeApy is a
 * BigDecimal.
 */
class AdaWallet(
    @JvmField val accountIndex: Int,
    @JvmField val addressType: String,
    @JvmField val decimals: Int,
    @JvmField val name: String,
    @JvmField val shortName: String,
    @JvmField val alias: String,
    @JvmField val blockHeight: BigInteger,
    @JvmField val balance: BigInteger,
    @JvmField val category: Int,
    @JvmField val lastUpdated: Long,
    @JvmField val epoch: Int,
    @JvmField val slot: Int,
    @JvmField val description: String,
    @JvmField val active: Boolean,
    @JvmField val stakeAddress: String,
    @JvmField val stakeReward: BigInteger,
    @JvmField val stakePoolId: String,
    @JvmField val stakeApy: BigDecimal,
    @JvmField val poolName: String?,
    @JvmField val walletId: String,
    @JvmField val assetId: String
)
