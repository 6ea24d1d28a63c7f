/*
 * Holds one token transaction row as Java-visible fields; tokenAssetId and walletAssetId link it
 * to its token and to its wallet asset, and the amounts stay BigInteger.
 */
package solana

import java.math.BigInteger

class SolanaTokenTransaction(
    @JvmField val idCredential: Int,
    @JvmField val contractAddress: String,
    @JvmField val value: BigInteger,
    @JvmField val date: Long,
    @JvmField val addressFrom: String,
    @JvmField val addressTo: String,
    @JvmField val transactionHash: String,
    @JvmField val fee: BigInteger,
    @JvmField val confirmations: BigInteger,
    @JvmField val txType: Int,
    @JvmField val walletId: String,
    @JvmField val tokenAssetId: String,
    @JvmField val walletAssetId: String
)
