/*
 * Builds, signs and broadcasts a native TON transfer. execute, on the IO dispatcher, gets the
 * sender address and private key through two continuation objects and passes them to
 * TonTransferFactory.buildTransaction. It then broadcasts the raw transaction through a third
 * continuation and stores the returned hash in the receipt. buildTransaction only parses, scales
 * and signs; it sends nothing.
 */
package app.ton2

import app.ton.data.AddressEncoder
import app.transfer.TxReceipt
import crypto.curve.PrivateKey2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.ton.lite.client.LiteClient
import usecase.BaseTransferCriteria
import wallet.data2.WalletDataSource
import java.math.BigDecimal
import java.math.BigInteger
import java.util.Base64

class CreateTonTransferTransaction internal constructor(
    val tonGateway: WalletDataSource,
    val liteClient: LiteClient?,
) : BaseTransferCriteria(13) {
    /** The account's values the send router (app.text.CriteriaRouter) zips before the send. */
    val repository: TonSendRepository get() = TonSendRepository(tonGateway)

    /**
     * Sends [amount] of [wallet] to [receiverAddress]: the sender's address and key, the signed transfer,
     * broadcast through the gateway; the receipt carries the transaction hash.
     */
    suspend fun execute(wallet: TonWallet, amount: BigDecimal, receiverAddress: String): TxReceipt = withContext(Dispatchers.IO) {
        // Arguments run left to right: address, then key, then liteClient!!, which throws
        // NullPointerException before building when the class was made without a lite client.
        val transaction = TonTransferFactory.buildTransaction(TonTransferWalletContinuation(this@CreateTonTransferTransaction)(),
            TonTransferSendContinuation(this@CreateTonTransferTransaction)(), wallet, amount, receiverAddress, liteClient!!)
        // Whatever the gateway returns for broadcasting rawTx becomes txHash; apply returns the
        // same receipt.
        transaction.apply { txHash = TonTransferRecordContinuation(this@CreateTonTransferTransaction, this)() }
    }

    object TonTransferFactory {
        /** [buildTransaction] in the order app.exchange.TransferSender gives it: receiver before amount, the coin after. */
        @JvmStatic
        fun create(
            senderAddress: String,
            privateKey: PrivateKey2,
            destination: String,
            amount: BigDecimal,
            settings: TonWallet,
            liteClient: LiteClient,
        ): TxReceipt = buildTransaction(senderAddress, privateKey, settings, amount, destination, liteClient)

        @JvmStatic
        fun buildTransaction(
            senderAddress: String,
            privateKey: PrivateKey2,
            wallet: TonWallet,
            amount: BigDecimal,
            receiverAddress: String,
            liteClient: LiteClient,
        ): TxReceipt {
            // Parsing both addresses first makes a malformed address throw before anything is
            // signed.
            val sender = AddressEncoder.parse(senderAddress)
            AddressEncoder.parse(receiverAddress)
            // Scales to integer units: 1.5 with 9 decimals gives 1500000000, and toLong drops
            // digits beyond decimals.
            val amountRaw = amount.movePointRight(wallet.decimals).toLong()
            val walletClient = SyncDependencies(liteClient, sender, privateKey.publicKey.bytes)

            val receiver = AddressEncoder.parse(receiverAddress)
            var amt = BigInteger.valueOf(amountRaw)

            // A 36-byte user-friendly address carries its bounce flag in the tag byte
            var bounceable = true
            try {
                // Maps URL-safe characters to the standard alphabet; any string that still fails
                // to decode is caught and keeps bounceable true.
                val bytes = Base64.getDecoder().decode(receiverAddress.replace('-', '+').replace('_', '/'))
                if (bytes.size == 36) {
                    val tag = bytes[0].toInt() and 0xFF
                    // Tags 17 and 145 give true, 81 and 209 give false, and any other tag gives
                    // true.
                    bounceable = tag == 17 || tag != 81 && (tag == 145 || tag != 209)
                }
            } catch (e: Throwable) {
            }

            val transferCell = WalletTransfer(receiver, bounceable, amt)
            val signed = walletClient.signTransfer(privateKey, transferCell)
            // The hash is left empty and the fee zero; execute fills txHash after broadcasting
            // signed.
            return TxReceipt(senderAddress, receiverAddress, "", amount, BigDecimal.ZERO, signed, wallet, null)
        }
    }
}
