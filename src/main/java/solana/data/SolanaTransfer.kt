package solana.data

import app.transaction.TransactionType
import java.math.BigInteger

/**
 * Token transfers always carry both addresses and a contract address; native ones may lack
 * addresses.
 */
sealed class SolanaTransfer {
    class TokenTransfer(
        val transferId: String?,
        val blockTime: Long,
        val addressFrom: String,
        val addressTo: String,
        val amount: BigInteger?,
        val token: TransactionType?,
        val fee: BigInteger?,
        val balance: BigInteger?,
        val contractAddress: String,
        val parentAssetId: String
    ) : SolanaTransfer()

    /**
     * Unlike TokenTransfer, addresses may be null and amountAdjusted is a string alongside the raw
     * amount.
     */
    class NativeTransfer(
        val transferId: String?,
        val blockTime: Long,
        val addressFrom: String?,
        val addressTo: String?,
        val amount: BigInteger?,
        val token: TransactionType?,
        val fee: BigInteger?,
        val balance: BigInteger?,
        val assetId: String,
        val amountAdjusted: String?
    ) : SolanaTransfer()
}
