package app.doge.entity

import java.math.BigInteger

data class DbDogeWalletEntity(
    val credentialId: Int,
    val addressType: String = "P2PKH",
    val decimals: Int = 8,
    val name: String,
    val shortName: String,
    val alias: String = "",
    val blockHeight: BigInteger = BigInteger.ZERO,
    val balance: BigInteger = BigInteger.ZERO,
    val sorting: Int,
    val lastSyncTime: Long = 0,
    val inIndex: Int = 0,
    val outIndex: Int = 0,
    val description: String,
    val walletId: String,
    val assetId: String
)
