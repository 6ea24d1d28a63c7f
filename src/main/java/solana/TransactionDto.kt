/*
 * Carries one Solana token row for WalletDao writes; its tokenAssetId and tokenWalletId also build
 * its AssetWalletKey row.
 */
package solana

import java.math.BigInteger

class TransactionDto(
    @JvmField val idCredential: Int,
    @JvmField val sorting: Int,
    @JvmField val balance: BigInteger,
    @JvmField val lastSyncTime: Long,
    @JvmField val tokenWalletId: String,
    @JvmField val walletId: String,
    @JvmField val contractAddress: String,
    @JvmField val tokenAssetId: String
)
