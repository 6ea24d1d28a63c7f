// Stand-in for ton-kotlin's byte-backed bit string (ton-kotlin is not served): the bits that at.tree's cells hold.
package bits

/** The first [size] bits of [bytes], most significant bit first. */
class Wrapper(private val size: Int, bytes: ByteArray) : Bits {
    private val data: ByteArray = bytes.copyOf((size + 7) / 8).also { data ->
        if (size % 8 != 0) data[data.size - 1] = (data[data.size - 1].toInt() and (0xff shl (8 - size % 8))).toByte()
    }

    override fun toByteArray(augment: Boolean): ByteArray {
        val out = data.copyOf()
        if (augment && size % 8 != 0) out[out.size - 1] = (out[out.size - 1].toInt() or (0x80 ushr (size % 8))).toByte()
        return out
    }

    /** Hex digits of the bits; a partial last digit carries the completion tag and a trailing "_" (TON's notation). */
    override fun toString(): String {
        val hex = HexCodec.encode(toByteArray(size % 4 != 0))
        return when {
            size % 4 == 0 -> hex.substring(0, size / 4)
            else -> hex.substring(0, size / 4 + 1) + "_"
        }
    }
}
