/*
 * Builds and signs a token transfer as a Tron trigger-smart-contract transaction and returns it as
 * a TxReceipt. TransferEncoder turns the recipient and amount into call data, and the transaction
 * is anchored to the given BlockRef with the fee as its limit. The DerivationKey then signs the
 * transaction hash.
 */
package app.tron

import app.alerts2.Fee.TronFee
import app.bits.decodeToBytes
import app.bits.encodeToHex
import app.encoding2.TransferEncoder
import app.crypto3.BlockRef
import app.crypto3.UncompressedPublicKeyEntry as SignedTransaction
import app.crypto3.TransactionBuilder
import app.crypto3.TriggerSmartContractMessage
import app.crypto4.DerivationKey
import app.di4.ByteUtils
import app.transactions2.Trc20Token
import app.transfer.TxReceipt
import java.math.BigDecimal

internal class BuildTronTransaction :
    Function7<BlockRef, TronFee, String?, BigDecimal, String, Trc20Token, DerivationKey, TxReceipt> {

    override fun invoke(
        blockInfo: BlockRef,
        fee: TronFee,
        recipient: String?,
        amount: BigDecimal,
        sender: String,
        wallet: Trc20Token,
        ecKey: DerivationKey
    ): TxReceipt {
        val ownerRaw = sender.decodeToBytes()
        // A null recipient throws NullPointerException here, before anything is built.
        val recipientRaw = recipient!!.decodeToBytes()

        val contractRaw = wallet.contractAddress.decodeToBytes()

        // Converts the amount to the token's smallest units: 1.5 with 6 decimals becomes 1500000,
        // and toBigInteger drops any further digits, so 0.0000015 becomes 1.
        val amountLong = amount.scaleByPowerOfTen(wallet.decimals).toBigInteger()

        // Only this slice of the recipient bytes, as hex, goes into the call data, while the owner
        // and contract keep all their decoded bytes.
        val data = ByteUtils.copyOfRange(1, recipientRaw, 21)

        val trc20Data = TransferEncoder.encodeTransfer(data.encodeToHex(), amountLong).bytes

        // Build trigger-smart-contract message
        val triggerContract = TriggerSmartContractMessage(
            ownerAddress = ownerRaw,
            contractAddress = contractRaw,
            input = trc20Data,
        )

        // Build and sign tx
        val transaction = TransactionBuilder(true).apply {
            this.feeLimit = fee.totalFee.toBigInteger()
            setRefBlockBytes(blockInfo.encodeHeight())
            setRefBlockHash(blockInfo.encodeBlockId())
            this.timestamp = blockInfo.timestamp
            this.expiration = blockInfo.timestamp + 60_000L
            this.contract = triggerContract
        }.build()
        // The signature covers the hash of the built transaction, and the receipt reports that
        // hash and the serialized signed form, both as hex, with a zero fee.
        val signature = ecKey.sign(transaction.hash()).toByteArray()
        val signedTx = SignedTransaction(transaction, signature)

        return TxReceipt(
            sender,
            recipient,
            signedTx.transaction.hash().encodeToHex(),
            amount,
            BigDecimal.ZERO,
            signedTx.serialize().encodeToHex(),
            wallet,
            null,
        )
    }
}
