/*
 * Holds one Solana transaction record as Java-visible fields; value, fee and confirmations are
 * BigInteger, so large amounts keep full precision.
 */
package solana

import java.math.BigInteger

class SolanaTransactionEntity(
    @JvmField val idCredential: Int,
    @JvmField val transactionHash: String,
    @JvmField val value: BigInteger,
    @JvmField val date: Long,
    @JvmField val addressFrom: String,
    @JvmField val addressTo: String,
    @JvmField val fee: BigInteger,
    @JvmField val confirmations: BigInteger,
    @JvmField val txType: Int,
    @JvmField val nonce: Long,
    @JvmField val walletId: String
)
