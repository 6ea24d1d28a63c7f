/*
 * Builds, signs and submits an XRP payment. createTransaction fetches the sender address, key
 * pair, ledger index and account sequence from the gateway at the same time, waits for all four,
 * and passes them with the send request to TransactionFactory.buildPayment. buildPayment converts
 * the amount to drops, fills a serializer, signs part of a SHA-512 digest of its signing bytes,
 * and hex-encodes the result into a receipt. The hex is then submitted through the same gateway
 * and the returned hash is attached to the receipt. Any exception along the way is logged and
 * returned as a failure.
 */
package app.ripple.usecase

import app.crypto4.DerivationKey
import app.di4.ByteUtils
import app.logging.Logger2
import app.xrp.XrpTransactionType
import logging.Logger
import result.EvmResult
import app.result.Optional
import app.transfer.TxReceipt
import app.xrp.XrpTransactionSerializer
import app.xrp.TxType
import bits.HexCodec
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import ripple.RippleGateway as RippleDataGateway
import ripple.RippleSendTransaction
import ripple.RippleWallet
import solana.address.Base58Address
import java.math.BigDecimal
import java.math.BigInteger
import java.security.MessageDigest

class RippleTransferTransactionUseCase(private val rippleGateway: RippleDataGateway) {

    /** The XRP gateway, read by the send router's steps (app.ripple.usecase.RippleAccountRequest, app.flow.TransferZipFunction, StepFunction kind 5). */
    val gateway: RippleDataGateway get() = rippleGateway

    suspend fun createTransaction(transaction: RippleSendTransaction): EvmResult<TxReceipt> {
        return try {
            // coroutineScope makes the four fetches children of this call, so if one fails the
            // others are cancelled and the exception reaches the catch below.
            coroutineScope {
                val senderAddressDeferred = async {
                    rippleGateway.getAddress()
                }
                val keyPairDeferred = async { rippleGateway.getPrivateKey() }
                val ledgerIndexDeferred = async { rippleGateway.getLedgerIndex() }
                val accountSequenceDeferred = async { rippleGateway.getAccountSequence() }

                // All four requests were started above, so the total wait is roughly the slowest
                // one rather than their sum.
                val senderAddress = senderAddressDeferred.await()
                val keyPair = keyPairDeferred.await()
                val ledgerIndex = ledgerIndexDeferred.await()
                val accountSequence = accountSequenceDeferred.await()

                val txReceipt = TransactionFactory.buildPayment(
                    senderAddress,
                    keyPair,
                    ledgerIndex,
                    accountSequence,
                    transaction.sendWallet,
                    transaction.sendAmount,
                    transaction.receiveAddress,
                    transaction.fee.feeAmount.toLong(),
                    Optional(transaction.destinationTag)
                )
                // Submission runs only after buildPayment has returned, so a size or limit check
                // that throws there stops the send before the network is reached.
                val hashTx = rippleGateway.submitTransaction(txReceipt.rawTx, null)
                EvmResult.EvmSuccess(TxReceipt.withHash(txReceipt, hashTx))
            }
        } catch (e: Exception) {
            Logger2.e(e)
            // Failures from the gateway calls, validation and signing are returned as EvmFailure
            // instead of being thrown to the caller.
            EvmResult.EvmFailure(e)
        }
    }

    /**
     * buildPayment uses no instance state and makes no gateway calls, so it can be called as
     * TransactionFactory.buildPayment without a gateway.
     */
    companion object TransactionFactory {

        fun buildPayment(
            senderAddress: String,
            keyPair: DerivationKey,
            ledgerIndex: BigInteger,
            accountSequence: BigInteger,
            sendWallet: RippleWallet,
            sendAmount: BigDecimal,
            receiveAddress: String,
            fee: Long,
            destinationTag: Optional<Long>
        ): TxReceipt {
            // Sets a window of ten ledgers past the current index, so an index of 80000000 gives
            // 80000010.
            val lastLedgerSequence = ledgerIndex.toLong() + 10
            // Shifts the decimal point by the wallet's decimals, so 1.5 with 6 decimals becomes
            // 1500000; toLong truncates any digits beyond that precision.
            val dropsAmount = sendAmount.movePointRight(sendWallet.decimals).toLong()

            val dest = Base58Address.Parser.parse(receiveAddress)
            val tx = XrpTransactionSerializer(XrpTransactionType.PAYMENT)
            // Both amount and fee go through checkDropsLimit before being converted to unsigned.
            XrpTransactionSerializer.checkDropsLimit(dropsAmount)
            tx.sourceTag = dropsAmount.toULong()
            XrpTransactionSerializer.checkDropsLimit(fee)
            tx.sequence = fee.toULong()

            val publicKey = keyPair.publicKey.bytes()
            // Only a 33-byte public key is accepted, and any other length throws before anything
            // is signed.
            if (publicKey.size != 33) {
                throw IllegalArgumentException("Public key must be 33 bytes long")
            }
            tx.signature = publicKey
            tx.memoData = keyPair.address()
            val publicKeyHash = dest.payload
            // The payload decoded from the receive address must be exactly 20 bytes, or the call
            // throws.
            if (publicKeyHash.size != 20) {
                throw IllegalArgumentException("Receiver public key hash must be 20 bytes long")
            }
            tx.memoFormat = publicKeyHash
            tx.account = accountSequence.toInt().toUInt()
            tx.publicKey = lastLedgerSequence.toInt().toUInt()
            destinationTag.value?.let {
                tx.destination = it.toInt().toUInt()
            }

            // Sign the first 32 bytes of the SHA-512 digest of the signing payload
            val tmp = tx.serializeForSigning()
            val message = MessageDigest.getInstance("SHA-512").apply {
                update(tmp, 0, tmp.size)
            }.digest()
            // The signature is stored before serialize is called below, so the hex in sendData
            // contains it.
            tx.signingPubKey = keyPair.sign(ByteUtils.slice(0, message, 32)).bytes()

            val sendData = HexCodec.encode(tx.serialize())
            // The third argument is an empty string here; createTransaction later passes this
            // receipt to TxReceipt.withHash together with the hash returned by submission.
            return TxReceipt(senderAddress, receiveAddress, "", sendAmount, BigDecimal.ZERO, sendData, sendWallet, null)
        }
    }
}
