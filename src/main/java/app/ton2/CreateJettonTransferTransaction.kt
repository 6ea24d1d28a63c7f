package app.ton2

import app.tonclient.LiteClient
import app.transfer.TxReceipt
import app.usecase.BaseTransferCriteria
import kotlinx.coroutines.coroutineScope
import wallet.data2.WalletDataSource
import java.math.BigDecimal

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

    /**
     * Only fetches from the gateway; the transfer itself is built and sent by
     * JettonTransferBuilder.
     */
    suspend operator fun invoke() = coroutineScope {
        tonGateway.fetch()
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
         * @param liteClient The client used to send the transaction
         * @param payload Optional message payload (text)
         * @return TxReceipt containing the transaction details
         */
        fun buildJettonTransfer(
            senderAddress: String,
            privateKey: tt.c_2,
            tonToken: TonToken,
            amount: BigDecimal,
            receiverAddress: String,
            liteClient: LiteClient,
            payload: String?
        ): TxReceipt {
            // 1. Amount in minimal units (jetton precision)
            val amountMini = amount.movePointRight(tonToken.decimals).toLong()

            // 2. Parse sender and receiver addresses
            val senderAddr = yt.e_2.b_2.i(senderAddress)
            val receiverAddr = yt.e_2.b_2.i(receiverAddress)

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
            val jettonWalletHash = Ls.a_2(
                senderAddr,
                yt.e_2.b_2.i(jettonContract),
                Ip.c_2.c(walletCode)
            ).b().f(3)
            // The derived jetton wallet address is placed in workchain 0.
            val jettonWalletAddr = yt.e_2(0, jettonWalletHash)

            // 4. Build the body (internal message payload)
            val bodyBuilder = At.c_2(0)

            // Transfer opcode (0x0F8A7EA5)
            bodyBuilder.p(260734629, 32)

            // Query ID
            bodyBuilder.p(0, 64)

            // Amount of jettons
            yt.l_2.s.c(bodyBuilder, yt.k_2(amountMini))

            // Destination address (receiver)
            bodyBuilder.u(true, false) // addr_std$10
            // Each address field is written as the addr_std tag, then the workchain in the given
            // bit width, then the account part.
            bodyBuilder.e(receiverAddr.q, 9)
            bodyBuilder.n(wt.a_2.a_3.b(receiverAddr.s))

            // Response address (receiver)
            bodyBuilder.u(true, false) // addr_std$10
            bodyBuilder.e(receiverAddr.q, 9)
            bodyBuilder.n(wt.a_2.a_3.b(receiverAddr.s))

            // Custom payload (none)
            bodyBuilder.m(false)

            // Forward amount (0.02 TON)
            yt.l_2.s.c(bodyBuilder, yt.k_2(20000000L))

            // Forward payload (optional comment)
            bodyBuilder.m(payload != null)
            // A null payload still appends an empty byte array after the false flag, so the write
            // sequence is identical either way.
            val comment = (payload ?: "").toByteArray()
            bodyBuilder.c(comment)

            val body = bodyBuilder.r()

            val sync = SyncDependencies(liteClient, senderAddr, privateKey.a())

            // 5. Attach 0.1 TON to the message sent to the jetton wallet
            val extraCurrencies = yt.y_2(0)
            yt.q_2(yt.k_2(0), extraCurrencies)
            At.j_2.a
            // 100000000 nanotons is the 0.1 TON attached to the message; it has to cover the 0.02
            // TON forward amount written into the body plus fees.
            val attachedValue = yt.q_2(yt.k_2(100000000L), extraCurrencies)

            // Build signed message structure
            val signedMessage = Ct.b_2(
                jettonWalletAddr,
                true,
                attachedValue,
                Ct.a_2(body, null)
            )

            // This is the only network send; an exception here propagates out and no receipt is
            // returned.
            val hash = sync.sendTransfer(privateKey, signedMessage)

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
