package tx

import java.security.MessageDigest
import keys.ECKey
import java.io.ByteArrayOutputStream

/**
 * Signs the inputs of a Bitcoin-format transaction with SIGHASH_ALL: for a P2PKH coin the
 * scriptSig <signature> <public key> over the original signature hash, for a native segwit
 * (P2WPKH) coin the witness [signature, public key] over the BIP 143 hash. With [SIGHASH_FORKID] in
 * [sighashFlag] (Bitcoin Cash) a P2PKH coin is signed over the BIP 143 hash too.
 */
class BitcoinScriptSigProducer(val sighashFlag: Int = SIGHASH_ALL) {

    /** DER signature of [digest] by [key], followed by the sighash byte. */
    fun sign(digest: ByteArray, key: ECKey): ByteArray =
        key.derivationKey.sign(digest).bytes() + byteArrayOf(sighashFlag.toByte())

    fun buildScriptSig(signature: ByteArray, key: ECKey): ByteArray {
        val publicKey = key.derivationKey.publicKey.bytes()
        val out = ByteArrayOutputStream()
        out.write(signature.size)
        out.write(signature)
        out.write(publicKey.size)
        out.write(publicKey)
        return out.toByteArray()
    }

    fun buildWitness(signature: ByteArray, key: ECKey): List<ByteArray> =
        listOf(signature, key.derivationKey.publicKey.bytes())

    /** The P2PKH script of the key, which is also the BIP 143 script code of a P2WPKH coin. */
    fun scriptCode(key: ECKey): ByteArray =
        byteArrayOf(0x76, 0xa9.toByte(), 20) + key.derivationKey.getPubKeyHash() + byteArrayOf(0x88.toByte(), 0xac.toByte())

    fun hash(preimage: ByteArray): ByteArray = MessageDigest.getInstance("SHA-256").let { it.digest(it.digest(preimage)) }

    companion object {
        const val SIGHASH_ALL = 1

        /** Bitcoin Cash's replay protection: with it every input is signed over the BIP 143 hash. */
        const val SIGHASH_FORKID = 0x40
    }
}
