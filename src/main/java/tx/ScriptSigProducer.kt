/*
 * Builds the unlocking script for an input from a signing key, the data to sign and the type of
 * output being spent. P2PKH gives a pushed signature plus sighash flag, then the pushed public
 * key. P2SH gives one push of a version 0 witness program, and P2WPKH gives an empty script.
 */
package tx

import app.cardano.DispatchingFunction
import java.io.ByteArrayOutputStream
import keys.ECKey

open class ScriptSigProducer {
    private val sighashFlag: Byte = SigHash.getDefaultSighash()

    /**
     * buildScriptSig reads the flag through this open getter, so an override changes the byte
     * appended after each P2PKH signature.
     */
    open fun getSighashFlag(): Byte {
        return sighashFlag
    }

    open fun buildScriptSig(
        data: ByteArray,
        key: ECKey,
        scriptType: ScriptType
    ): ByteArray {
        return when (scriptType) {
            ScriptType.P2PKH -> {
                val output = DispatchingFunction(ByteArray(0))
                val publicKey = key.derivationKey.publicKey.bytes()
                val signature = key.derivationKey.sign(data).toBytes()
                output.writeBytes(signature.copyOf())
                output.writeBytes(getSighashFlag())
                val length = (output.stream as ByteArrayOutputStream).size().toByte()
                require(length >= 1 && length <= 75) { "Only one byte op size is supported." }
                // The length counts the signature and the flag byte together and is placed before
                // both; lengths of 1 to 75 act as their own push opcode.
                output.prependBytes(length)
                val publicKeyLength = publicKey.size.toByte()
                require(publicKeyLength >= 1 && publicKeyLength <= 75) { "Only one byte op size is supported." }
                output.writeBytes(publicKeyLength)
                output.writeBytes(publicKey.copyOf())

                output.toByteArray2()
            }
            ScriptType.P2SH -> {
                // Push of the nested witness program: version 0 and the 20-byte key hash
                val output = DispatchingFunction(ByteArray(0))
                val pubkey = key.derivationKey.pubKeyHash
                output.writeBytes(0x00.toByte())
                output.writeBytes(20.toByte())
                output.writeBytes(pubkey.copyOf(20))

                val length = (output.stream as ByteArrayOutputStream).size().toByte()
                require(length >= 1 && length <= 75) { "Only one byte op size is supported." }

                // The program is 1 + 1 + 20 = 22 bytes, so 22 is put in front and the result is 23
                // bytes.
                output.prependBytes(length)

                output.toByteArray2()
            }
            ScriptType.P2WPKH -> ByteArray(0)
            else -> throw IllegalArgumentException()
        }
    }
}
