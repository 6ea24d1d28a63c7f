package solana.data

import app.transaction.TransactionType
import java.math.BigInteger

/**
 * One transfer of an account's history as TransactionMapper reads it from the proxy: a token
 * transfer carries the mint (contractAddress), a native one the wallet it belongs to. fee holds the
 * confirmation count the history shows, feeValue the lamports paid.
 */
sealed class SolanaTransfer {
    class TokenTransfer(
        val transactionHash: String,
        val timestamp: Long,
        val addressFrom: String,
        val addressTo: String,
        val fee: BigInteger,
        val type: TransactionType,
        val amount: BigInteger,
        val feeValue: BigInteger,
        val contractAddress: String,
        val assetId: String
    ) : SolanaTransfer()

    class NativeTransfer(
        val transactionHash: String,
        val timestamp: Long,
        val addressFrom: String,
        val addressTo: String,
        val fee: BigInteger,
        val type: TransactionType,
        val amount: BigInteger,
        val feeValue: BigInteger,
        val assetId: String,
        val walletId: String
    ) : SolanaTransfer()
}
