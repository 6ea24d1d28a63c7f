package app.wallet.model5

import java.math.BigInteger

class AssetBalance(
    val chainId: Int,
    val addressType: String,
    val decimals: Int,
    val name: String,
    val shortName: String,
    val blockHeight: BigInteger,
    val availableBalance: BigInteger,
    val unavailableBalance: BigInteger,
    val requiredConfirmations: Int,
    val updatedAt: Long,
    val sortOrder: Int,
    val precision: Int,
    val description: String,
    val walletId: String,
    val assetId: String
)
