package app.ton2

import app.ton.data.AddressEncoder
import app.ton.data.CellBuilder
import app.ton.data.WalletCrypto
import app.transfer.TxReceipt
import crypto.curve.PrivateKey2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.ton.lite.client.LiteClient
import app.usecase.BaseTransferCriteria
import wallet.data2.WalletDataSource
import java.math.BigDecimal
import java.math.BigInteger

/**
 * Jetton Transfer Use Case
 *
 * This class provides a high-level interface for creating and sending Jetton transfer transactions.
 * The transaction itself is built and signed by JettonTransferBuilder.
 */
class CreateJettonTransferTransaction(
    val tonGateway: WalletDataSource,
    val liteClient: LiteClient?
) : BaseTransferCriteria(13) {
    /** The account's values the send router (app.text.CriteriaRouter) zips before the send. */
    val repository: TonSendRepository get() = TonSendRepository(tonGateway)


    /**
     * Sends [amount] of the jetton [tonToken] to [receiverAddress]: the sender's address and key, the transfer built and
     * signed by JettonTransferBuilder, broadcast through the gateway; the receipt carries the transaction hash.
     */
    suspend fun execute(tonToken: TonToken, amount: BigDecimal, receiverAddress: String): TxReceipt = withContext(Dispatchers.IO) {
        val transaction = JettonTransferBuilder.buildJettonTransfer(tonGateway.getAddress(), JettonTransferBuildContinuation(this@CreateJettonTransferTransaction)(),
            tonToken, amount, receiverAddress, liteClient!!, null)
        transaction.apply { txHash = JettonTransferSendContinuation(this@CreateJettonTransferTransaction, this)() }
    }

    object JettonTransferBuilder {

        /**
         * Builds and signs a jetton transfer transaction.
         *
         * @param senderAddress The sender's TON address
         * @param privateKey The sender's private key for signing
         * @param tonToken The jetton information (contract, decimals, etc.)
         * @param amount The amount of jettons to transfer
         * @param receiverAddress The recipient's TON address
         * @param liteClient The client the wallet's seqno is read through
         * @param payload Optional message payload (text)
         * @return TxReceipt containing the transaction details
         */
        fun buildJettonTransfer(
            senderAddress: String,
            privateKey: PrivateKey2,
            tonToken: TonToken,
            amount: BigDecimal,
            receiverAddress: String,
            liteClient: LiteClient,
            payload: String?
        ): TxReceipt {
            // 1. Amount in minimal units (jetton precision)
            val amountMini = amount.movePointRight(tonToken.decimals).toBigInteger()

            // 2. Parse sender and receiver addresses
            val senderAddr = AddressEncoder.parse(senderAddress)
            val receiverAddr = AddressEncoder.parse(receiverAddress)

            // 3. Get jetton wallet address
            val jettonContract = requireNotNull(tonToken.contract) {
                "Jetton contract is required in TonWallet"
            }
            // Both contract fields are required; a missing one throws IllegalArgumentException
            // before any message is built or sent.
            val walletCode = requireNotNull(tonToken.walletContractCode) {
                "Jetton walletContractCode is required in TonWallet"
            }

            // The jetton wallet address is computed locally from sender, master contract and
            // wallet code, not looked up over the network.
            val jettonWalletHash = WalletCrypto.jettonWalletHash(senderAddress, jettonContract,
                ByteArray(walletCode.length / 2) { walletCode.substring(it * 2, it * 2 + 2).toInt(16).toByte() })
            // The derived jetton wallet address is placed in workchain 0.
            val jettonWalletAddr = 0 to jettonWalletHash

            // 4. Build the body (internal message payload)
            val bodyBuilder = CellBuilder()

            // Transfer opcode (0x0F8A7EA5)
            bodyBuilder.uint(260734629, 32)

            // Query ID
            bodyBuilder.uint(0, 64)

            // Amount of jettons
            bodyBuilder.coins(amountMini)

            // Destination address (receiver)
            // Each address field is written as the addr_std tag, no anycast, the workchain, then the
            // account part.
            bodyBuilder.address(receiverAddr)

            // Response address (sender)
            bodyBuilder.address(senderAddr)

            // Custom payload (none)
            bodyBuilder.bit(false)

            // Forward amount (0.02 TON)
            bodyBuilder.coins(BigInteger.valueOf(20000000L))

            // Forward payload (optional comment)
            bodyBuilder.bit(payload != null)
            // A null payload still appends an empty byte array after the false flag, so the write
            // sequence is identical either way.
            val comment = (payload ?: "").toByteArray()
            bodyBuilder.bytes(comment)

            val body = bodyBuilder.build()

            val sync = SyncDependencies(liteClient, senderAddr, privateKey.publicKey.bytes)

            // 5. Attach 0.1 TON to the message sent to the jetton wallet
            // 100000000 nanotons is the 0.1 TON attached to the message; it has to cover the 0.02
            // TON forward amount written into the body plus fees.
            val attachedValue = BigInteger.valueOf(100000000L)

            // Build signed message structure
            val signedMessage = WalletTransfer(
                jettonWalletAddr,
                true,
                attachedValue,
                body
            )

            // Signs only (the seqno is read through the lite client); JettonTransferSendContinuation
            // broadcasts the signed message.
            val hash = sync.signTransfer(privateKey, signedMessage)

            // Fee is reported as zero and the third field left empty; only the hash comes from the
            // send itself.
            return TxReceipt(
                senderAddress,
                receiverAddress,
                "",
                amount,
                BigDecimal.ZERO,
                hash,
                tonToken,
                null
            )
        }
    }
}
