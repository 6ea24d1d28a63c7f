/*
 * Builds and signs a Tron transfer from a reference block, a sender, a recipient and an amount,
 * then packages the result as a receipt. It decodes both addresses and scales the amount to
 * integer base units using the wallet's decimals. The block's height, id and time anchor the
 * transaction before the header is built and its digest is signed with the supplied key.
 */
package app.tron

import app.crypto4.DerivationKey as Chain
import app.alerts2.Fee
import app.crypto3.BlockRef
import app.crypto3.TransactionBuilder
import app.crypto3.TransferContractMessage
import app.crypto3.UncompressedPublicKeyEntry
import app.transfer.TxReceipt
import app.wallet10.Wallet
import bits.AddressCodec
import bits.HexCodec
import java.math.BigDecimal

internal class TronTransactionBuilder :
    (BlockRef, Fee.TronFee, String?, BigDecimal, String, Wallet, Chain) -> TxReceipt {

    override fun invoke(
        blockInfo: BlockRef,
        fee: Fee.TronFee,
        to: String?,
        amount: BigDecimal,
        sender: String,
        wallet: Wallet,
        ecKey: Chain,
    ): TxReceipt {
        val owner = AddressCodec.decodeChecked(sender)
        // The recipient must be non-null; a null value throws here, before anything is built.
        val receiver = AddressCodec.decodeChecked(to!!)
        // Amount scaling example: 1.5 with 6 decimals gives 1500000. toBigInteger drops any
        // leftover fraction, so 1.0000005 at 6 decimals gives 1000000.
        val contractMessage = TransferContractMessage(
            ownerAddress = owner,
            toAddress = receiver,
            amount = amount.scaleByPowerOfTen(wallet.decimals).toBigInteger()
        )
        val messageBuilder = TransactionBuilder(false)
        messageBuilder.setRefBlockBytes(blockInfo.encodeHeight())
        messageBuilder.setRefBlockHash(blockInfo.encodeBlockId())
        messageBuilder.timestamp = blockInfo.timestamp
        // The transaction expires one minute after the reference block time.
        messageBuilder.expiration = blockInfo.timestamp + 60_000
        messageBuilder.contract = contractMessage
        val header = messageBuilder.build()
        // The signature covers the built header's digest, and that same digest, hex-encoded,
        // becomes the receipt's third argument.
        val signedTransaction = UncompressedPublicKeyEntry(header, ecKey.sign(header.getDigest()).toByteArray())
        // The third argument is the hex digest of the header, and the sixth is the hex-encoded
        // signed body that a broadcast step later sends as the raw transaction.
        return TxReceipt(
            sender,
            to,
            HexCodec.encode(signedTransaction.header.getDigest()),
            amount,
            BigDecimal.ZERO,
            HexCodec.encode(signedTransaction.encodeBody()),
            wallet,
            null,
        )
    }
}
