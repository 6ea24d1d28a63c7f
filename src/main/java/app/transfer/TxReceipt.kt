/*
 * Holds a sent transfer as a data class on top of Transaction. Each getter and setMetadata is
 * overridden to use the receipt's own properties, so readers see a reassigned txHash or
 * receiptMetadata. The values handed to Transaction at construction stay as they were. The
 * usdAmount fills Transaction's decimal slot.
 */
package app.transfer

import app.meta.LongTypeOps
import app.wallet10.Wallet
import java.math.BigDecimal

data class TxReceipt(
    val senderAddress: String,
    val recipientAddress: String,
    var txHash: String,
    val amountValue: BigDecimal,
    val usdAmount: BigDecimal,
    val rawTx: String,
     val receiptWallet: Wallet,
     var receiptMetadata: LongTypeOps?

) : Transaction(
    senderAddress,
    recipientAddress,
    txHash,
    amountValue,
    usdAmount,
    rawTx,
    receiptWallet,
    receiptMetadata
) {
    override fun getFrom(): String? {
        return senderAddress
    }

    override fun getTo(): String? {
        return recipientAddress
    }

    override fun getAmount(): BigDecimal? {
        return amountValue
    }

    /**
     * The base's txHash() and txId() call this override, so they also return the current var.
     */
    override fun getHash(): String? {
        return txHash
    }

    override fun getMetadata(): LongTypeOps? {
        return receiptMetadata
    }

    override fun getWallet(): Wallet? {
        return receiptWallet
    }

    /**
     * Only receiptMetadata changes, and Transaction's own metadata field keeps its construction
     * value.
     */
    override fun setMetadata(metadata: ExchangeMetadata?) {
        receiptMetadata = metadata
    }

    override fun toString(): String {
        return "TxReceipt(addressFrom=" + senderAddress + ", addressTo=" + recipientAddress + ", hash=" + txHash +
            ", amount=" + amountValue + ", usdAmount=" + usdAmount + ", rawTx=" + rawTx + ", wallet=" + receiptWallet +
            ", metadata=" + receiptMetadata + ")"
    }

    companion object {
        // Returns a copy of the receipt carrying the given hash.
        fun withHash(receipt: TxReceipt, hash: String): TxReceipt {
            // The result equals the receipt only when hash matches its txHash, since data-class
            // equality covers all eight constructor properties.
            return receipt.copy(
                txHash = hash,
                senderAddress = receipt.senderAddress,
                recipientAddress = receipt.recipientAddress,
                amountValue = receipt.amountValue,
                usdAmount = receipt.usdAmount,
                rawTx = receipt.rawTx,
                receiptWallet = receipt.receiptWallet,
                receiptMetadata = receipt.receiptMetadata
            )
        }
    }
}
