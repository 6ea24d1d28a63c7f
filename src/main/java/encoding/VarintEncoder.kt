package encoding

import java.io.ByteArrayOutputStream
import java.math.BigInteger

/**
 * Protocol Buffers varints: 7 bits per byte, lowest group first, the high bit set on every byte
 * but the last. Negative ints are written as their 64-bit two's complement (10 bytes), as
 * protobuf does for int32.
 */
object VarintEncoder {

    @JvmStatic
    fun encodeInt(value: Int): ByteArray = encodeLong(value.toLong())

    @JvmStatic
    fun encodeLong(value: Long): ByteArray {
        val out = ByteArrayOutputStream()
        var rest = value
        while (rest and 0x7FL.inv() != 0L) {
            out.write(((rest and 0x7F) or 0x80).toInt())
            rest = rest ushr 7
        }
        out.write(rest.toInt())
        return out.toByteArray()
    }

    /** A non-negative value of any size (e.g. a token amount). */
    @JvmStatic
    fun encodeBigInteger(value: BigInteger): ByteArray {
        require(value.signum() >= 0) { "varint of a negative value: $value" }
        val out = ByteArrayOutputStream()
        var rest = value
        val mask = BigInteger.valueOf(0x7F)
        while (rest.bitLength() > 7) {
            out.write(rest.and(mask).toInt() or 0x80)
            rest = rest.shiftRight(7)
        }
        out.write(rest.toInt())
        return out.toByteArray()
    }
}
