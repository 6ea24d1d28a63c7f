package tx

import app.cardano.DispatchingFunction
import app.crypto4.DerivationKey

/** The signature hash types of a Bitcoin-format input signature. */
object SigHash {
    /** SIGHASH_ALL: the signature covers every input and output. */
    const val ALL: Byte = 1

    /** The flag ScriptSigProducer appends to each signature. */
    @JvmStatic
    fun getDefaultSighash(): Byte = ALL
}

/** Writes a whole byte array into a kind 16 writer (the member takes single bytes). */
fun DispatchingFunction.writeBytes(bytes: ByteArray) = writeBytes(*bytes)

/** RIPEMD-160 of SHA-256 of the key's compressed public key. */
val DerivationKey.pubKeyHash: ByteArray get() = getPubKeyHash()
