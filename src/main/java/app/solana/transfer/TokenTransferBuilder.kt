/*
 * Builds and signs an SPL token transfer and wraps it in a receipt that has not been sent yet. The
 * destination result sets the instructions: a SessionFailure carries an associated token account
 * that does not exist yet, so a create instruction comes before the transfer. The sender pays the
 * fees and is the only signer.
 */
package app.solana.transfer

import app.rpc.request.RequestFactory
import app.shimmer.CollectionUtils
import app.transaction4.SessionResult
import app.transaction4.SolanaToken
import app.transfer.TxReceipt
import bits.AddressCodec
import crypto.curve.PrivateKey2
import crypto.curve.PublicKey2
import solana.transaction.TransactionBuilder
import java.math.BigDecimal

class TokenTransferBuilder(
    private val amount: BigDecimal,
    private val token: SolanaToken,
    private val recipientKey: String
) : (PublicKey2, PrivateKey2, String, SessionResult, PublicKey2) -> TxReceipt {
    override fun invoke(
        senderAddress: PublicKey2,
        pKey: PrivateKey2,
        blockHash: String,
        destination: SessionResult,
        source: PublicKey2
    ): TxReceipt {
        // Converts to base units by the mint's decimals; for example, 1.5 with 6 decimals gives
        // 1500000, and toLong drops any finer fraction.
        val value = amount.scaleByPowerOfTen(token.decimals).toLong()
        val mint = PublicKey2(AddressCodec.decode(token.contractAddress))
        val builder = TransactionBuilder(blockHash)

        val pubKey = destination.value
        // The create instruction must come first, because the transfer that follows pays into the
        // account it creates.
        if (destination is SessionResult.SessionFailure) {
            val programKey = PublicKey2(AddressCodec.decode(recipientKey))
            val instruction = RequestFactory.buildFullRequest(pubKey, senderAddress, mint, programKey)
            builder.addInstruction(instruction)
        }

        val instruction = RequestFactory.buildShortRequest(source, pubKey, value, senderAddress)
        builder.addInstruction(instruction)
        builder.signer = senderAddress
        builder.sign(CollectionUtils.wrapSingleton(pKey))
        // The hash stays empty and the fee zero here; the hash is attached only after the
        // broadcast answers.
        return TxReceipt(senderAddress.toBase58(), recipientKey, "", amount, BigDecimal.ZERO, AddressCodec.encode(builder.serialize()), token, null)
    }
}
