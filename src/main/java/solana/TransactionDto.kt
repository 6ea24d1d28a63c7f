package solana

import java.math.BigInteger

/**
 * Wallet row as written by WalletDao; walletName may be null and is passed on unchanged.
 */
class TransactionDto(
    val walletType: Int,
    val accountIndex: Int,
    val balance: BigInteger,
    val lastUpdated: Long,
    val walletName: String?,
    val parentWalletId: String,
    val contractAddress: String,
    val assetId: String
)
