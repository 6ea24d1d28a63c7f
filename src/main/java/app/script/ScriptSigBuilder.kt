/*
 * Computes a double-SHA256 signature digest for one input. encodeTransaction writes the version,
 * then the body from serializeInputs, then the lock time and the sighash type held in holder, and
 * hashes the whole buffer. The body hashes all outpoints, all sequences and all outputs, with the
 * signed input's outpoint, script code, amount and sequence placed between them. Each section is
 * collected in a DispatchingFunction buffer and read back with toByteArray2.
 */
package app.script

import app.cardano.DispatchingFunction
import app.di2.CryptoUtils
import app.cylevan.LittleEndianInt
import app.cylevan.WalletActionHandler
import java.io.ByteArrayOutputStream
import tx.SigHashTypes
import tx.TransactionDefaults
import tx.TransactionInput
import tx.TransactionOutput
import tx.WalletTransactionHelper

class ScriptSigBuilder : WalletTransactionHelper(0) {

    /**
     * Supplies the sighash type bytes that encodeTransaction appends last, before hashing.
     */
    override val holder: LittleEndianInt = SigHashTypes.DEFAULT

    override fun serializeInputs(
        hasWitness: Boolean,
        inputs: List<TransactionInput>,
        outputs: List<TransactionOutput>,
        indexToSign: Int,
    ): ByteArray {
        require(!hasWitness)

        val bos = DispatchingFunction(ByteArray(0))

        // indexToSign must lie within inputs, or the list lookup throws.
        val inputToSign: TransactionInput = inputs[indexToSign]

        // 2. hashPrevouts (32-byte hash)
        val prevoutsBuffer = DispatchingFunction(ByteArray(0))
        inputs.forEach {
            val hash = it.hash
            prevoutsBuffer.writeBytes(hash.copyOf())

            val outputIndex: Int = it.outputIndex
            // Little-endian split of the index: 1 becomes 01 00 00 00 and 0x0102 becomes 02 01 00
            // 00.
            val indexBuffer = byteArrayOf(
                outputIndex.toByte(),
                (outputIndex shr 8).toByte(),
                (outputIndex shr 16).toByte(),
                (outputIndex shr 24).toByte(),
            )
            prevoutsBuffer.writeBytes(indexBuffer.copyOf())
        }
        val prevoutsHash: ByteArray =
            CryptoUtils.doubleSha256(prevoutsBuffer.toByteArray2())
        bos.writeBytes(prevoutsHash.copyOf())

        // 3. hashSequence (32-byte hash)
        val sequenceBuffer = DispatchingFunction(ByteArray(0))
        inputs.forEach {
            // Sequences are concatenated in input order, so reordering inputs changes this hash as
            // well as hashPrevouts.
            val sequence: ByteArray = it.sequence.payload as ByteArray
            sequenceBuffer.writeBytes(sequence.copyOf())
        }
        val sequenceHash: ByteArray =
            CryptoUtils.doubleSha256(sequenceBuffer.toByteArray2())
        bos.writeBytes(sequenceHash.copyOf())

        // 4. outpoint (32-byte hash + 4-byte little endian)
        val outpointHash = inputToSign.hash
        bos.writeBytes(outpointHash.copyOf())
        val outpointIndex = inputToSign.outputIndex
        val outpointBuffer = byteArrayOf(
            outpointIndex.toByte(),
            (outpointIndex shr 8).toByte(),
            (outpointIndex shr 16).toByte(),
            (outpointIndex shr 24).toByte(),
        )
        bos.writeBytes(outpointBuffer.copyOf())

        // 5. scriptCode of the input (varInt for scriptLen, serialised scriptLen)
        // The scriptCode is 0x1976a914{20-byte-pubkey-hash}88ac.
        val length = 0x14.toByte()
        // The length is the constant 20, the size of a hash160, so this check never fails as
        // written.
        if (length < 1 || length > 75) {
            throw IllegalArgumentException(
                "Only one byte op size is supported.")
        }
        // The key hash comes from the signed input's own private key, so the input must carry that
        // key. The five fixed bytes plus the 20-byte hash make a 25-byte script.
        val scriptCode: ByteArray = byteArrayOf(
            0x76.toByte(),
            0xA9.toByte(),
            length,
            *inputToSign.privateKey.publicKey.hash160(),
            0x88.toByte(),
            0xAC.toByte(),
        )
        val scriptCodeBuffer = DispatchingFunction(scriptCode)
        // The length is read back from the buffer's stream size rather than from scriptCode. It is
        // checked against the one-byte limit again and then written as a single length byte.
        val scriptLength =
            (scriptCodeBuffer.payload as ByteArrayOutputStream).size().toByte()

        if (scriptLength < 1 || scriptLength > 75) {
            throw IllegalArgumentException(
                "Only one byte op size is supported.")
        }
        bos.writeBytes(scriptLength)
        val scriptCodeFull = scriptCodeBuffer.toByteArray2()
        bos.writeBytes(scriptCodeFull.copyOf())

        // 6. value of the output spent by this input (8-byte little endian)
        val amount: Long = inputToSign.amount
        val amountFull: ByteArray =
            WalletActionHandler(amount).target as ByteArray
        bos.writeBytes(amountFull.copyOf())

        // 7. nSequence of the input (4-byte little endian)
        val sequence = inputToSign.sequence.payload as ByteArray
        bos.writeBytes(sequence.copyOf())

        // 8. hashOutputs (32-byte hash)
        val outputsBuffer = DispatchingFunction(ByteArray(0))
        // Outputs are serialized in list order, so any change in their order or content changes
        // outputsHash.
        outputs.forEach {
            val se = it.serialize()
            outputsBuffer.writeBytes(se.copyOf())
        }

        val outputsHash = CryptoUtils.doubleSha256(
            outputsBuffer.toByteArray2())
        bos.writeBytes(outputsHash.copyOf())

        // Version, lock time and sighash type are not included here; encodeTransaction wraps them
        // around this body.
        return (bos.payload as ByteArrayOutputStream).toByteArray()
    }

    override fun encodeTransaction(
        cashNEw: LittleEndianInt,
        packedCoins: LittleEndianInt,
        inputs: List<TransactionInput>,
        cashOld: Int,
        walletQuotes: List<TransactionOutput>,
    ): ByteArray {
        val locktime = TransactionDefaults.LOCK_TIME

        val txBuffer = DispatchingFunction(ByteArray(0))
        // 1. The nVersion of the transaction (4-byte little endian)
        val newVersion = cashNEw.payload as ByteArray
        txBuffer.writeBytes(newVersion.copyOf())

        // cashOld is the index of the input being signed. Its isSegwit becomes hasWitness, so a
        // segwit input makes the require in serializeInputs throw IllegalArgumentException.
        val serialisedInputs = serializeInputs(
            inputs[cashOld].isSegwit,
            inputs, walletQuotes, cashOld)
        txBuffer.writeBytes(serialisedInputs.copyOf())

        // 9. nLockTime of the transaction (4-byte little endian)
        val txLocktime = locktime.payload as ByteArray
        txBuffer.writeBytes(txLocktime.copyOf())

        // 10. sighash type
        val txCur = holder.payload as ByteArray
        txBuffer.writeBytes(txCur.copyOf())

        // The digest covers version, body, lock time and sighash type in that order, so reordering
        // these writes changes every signature.
        return CryptoUtils.doubleSha256(txBuffer.toByteArray2())
    }

}
