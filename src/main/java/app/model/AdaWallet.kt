package app.model

import java.math.BigDecimal
import java.math.BigInteger

/**
 * poolName is the only nullable field, so callers must handle a wallet with no pool name.
 */
class AdaWallet(
    val accountIndex: Int,
    val addressType: String,
    val decimals: Int,
    val name: String,
    val shortName: String,
    val alias: String,
    val blockHeight: BigInteger,
    val balance: BigInteger,
    val category: Int,
    val lastUpdated: Long,
    val epoch: Int,
    val slot: Int,
    val description: String,
    val active: Boolean,
    val stakeAddress: String,
    val stakeReward: BigInteger,
    val stakePoolId: String,
    val stakeApy: BigDecimal,
    val poolName: String?,
    val walletId: String,
    val assetId: String
)
