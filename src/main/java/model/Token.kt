package model

import app.asset4.CoinType
import java.math.BigInteger

/** A token held at a Solana address, as the token sync reads it (SessionSurfaceHandler makes a TokenRecord of each). */
data class Token(
    val symbol: String,
    val balance: BigInteger,
    val updatedAt: Long,
    val name: String,
    val contract: String,
    val address: String,
    val pendingBalance: BigInteger,
    val stakedBalance: BigInteger,
    val network: CoinType,
    val lightLogo: String,
    val darkLogo: String,
)
