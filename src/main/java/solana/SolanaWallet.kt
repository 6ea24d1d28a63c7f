package solana

import java.math.BigInteger

/**
 * Solana wallet state; blockHeight and balance are BigInteger, and decimals is an Int.
 */
class SolanaWallet(
    val rowId: Int,
    val blockHeight: BigInteger,
    val balance: BigInteger,
    val decimals: Int,
    val assetId: String,
    val lastUpdated: Long,
    val walletId: String
)
