package encoding

import java.io.ByteArrayOutputStream

/**
 * Solana's compact-u16 length prefix: seven bits a byte, low bits first, the high bit set on every
 * byte but the last (127 is one byte 0x7f, 128 is 0x80 0x01).
 */
object ShortVec {
    @JvmStatic
    fun encodeLength(length: Int): ByteArray {
        val out = ByteArrayOutputStream()
        var rest = length
        while (true) {
            val low = rest and 0x7f
            rest = rest ushr 7
            if (rest == 0) {
                out.write(low)
                return out.toByteArray()
            }
            out.write(low or 0x80)
        }
    }
}
