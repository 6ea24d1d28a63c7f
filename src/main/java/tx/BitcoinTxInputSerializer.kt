package tx

import java.io.ByteArrayOutputStream

/** Inputs of a Bitcoin-format transaction: outpoint (reversed hash, index), script, sequence. */
class BitcoinTxInputSerializer {
    private val varInt = BitcoinVarIntSerializer(0)

    /** [prevHash] as the explorer shows it (big-endian); it is written reversed. */
    fun serialize(prevHash: ByteArray, index: Int, script: ByteArray, sequence: ByteArray): ByteArray {
        val out = ByteArrayOutputStream()
        out.write(outpoint(prevHash, index))
        out.write(varInt.serialize(script.size.toLong()))
        out.write(script)
        out.write(sequence)
        return out.toByteArray()
    }

    fun outpoint(prevHash: ByteArray, index: Int): ByteArray =
        prevHash.reversedArray() + BitcoinVarIntSerializer.littleEndian(index.toLong(), 4)
}
