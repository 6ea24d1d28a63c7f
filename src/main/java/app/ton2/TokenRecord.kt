package app.ton2

import java.math.BigInteger

/** A token row of the credential's wallet: the token's values, its network's code and the id of the wallet that holds it. */
data class TokenRecord(
    val credentialId: Int,
    val symbol: String,
    val balance: BigInteger,
    val updatedAt: Long,
    val name: String,
    val contract: String,
    val address: String,
    val pendingBalance: BigInteger,
    val stakedBalance: BigInteger,
    val network: String,
    val lightLogo: String,
    val darkLogo: String,
    val walletId: String,
)
