/*
 * Holds one Solana wallet's balance and sync state; balance and block height are BigInteger for
 * full precision.
 */
package solana

import java.math.BigInteger

class SolanaWallet(
    @JvmField val credentialId: Int,
    @JvmField val blockHeight: BigInteger,
    @JvmField val balance: BigInteger,
    @JvmField val sorting: Int,
    @JvmField val assetId: String,
    @JvmField val lastSyncTime: Long,
    @JvmField val walletId: String
)
