package solana

import java.math.BigInteger

/**
 * Solana transaction row keyed by hash; amounts and confirmations are BigInteger and blockNumber
 * is a Long.
 */
class SolanaTransactionEntity(
    val rowId: Int,
    val transactionHash: String,
    val value: BigInteger,
    val timestamp: Long,
    val addressFrom: String,
    val addressTo: String,
    val fee: BigInteger,
    val confirmations: BigInteger,
    val status: Int,
    val blockNumber: Long,
    val walletId: String
)
