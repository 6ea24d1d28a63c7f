package tx

import app.cylevan.LittleEndianInt

/**
 * The signature hash types a Bitcoin-family input is signed with; DEFAULT is SIGHASH_ALL (1), the
 * type app.script.P2pkhScript and tx.ScriptSigProducer append to each signature.
 */
enum class SigHashTypes(val code: Int) : LittleEndianInt {
    DEFAULT(BitcoinScriptSigProducer.SIGHASH_ALL);

    /** The one sighash byte that follows a signature in its push. */
    fun lowByte(): Byte = code.toByte()

    /** The type as the four little-endian bytes that end a signature preimage (app.script.ScriptSigBuilder). */
    override val value: Any get() = LittleEndianInt.bytesOf(code)
}

/** The default sighash byte, as tx.ScriptSigProducer starts its flag from. */
object SigHash {
    @JvmStatic
    fun getDefaultSighash(): Byte = SigHashTypes.DEFAULT.lowByte()
}
