/*
 * Picks the shortest CompactSize form by testing the bounds in order, and fills the payload with
 * littleEndian, which the other serializers also use for fixed-width fields.
 */
package tx

import java.io.ByteArrayOutputStream

/** Bitcoin's CompactSize integer: one byte below 0xfd, else a 0xfd/0xfe/0xff prefix and 2/4/8 bytes. */
class BitcoinVarIntSerializer(val kind: Int) {
    fun serialize(value: Long): ByteArray {
        val out = ByteArrayOutputStream()
        when {
            value < 0xfd -> out.write(value.toInt())
            // For example 300 (0x12c) lands here and becomes fd 2c 01.
            value <= 0xffff -> {
                out.write(0xfd)
                out.write(littleEndian(value, 2))
            }
            value <= 0xffffffffL -> {
                out.write(0xfe)
                out.write(littleEndian(value, 4))
            }
            else -> {
                out.write(0xff)
                out.write(littleEndian(value, 8))
            }
        }
        return out.toByteArray()
    }

    companion object {
        /**
         * Lowest byte first; bytes beyond size are dropped.
         */
        fun littleEndian(value: Long, size: Int): ByteArray = ByteArray(size) { i -> (value ushr (8 * i)).toByte() }
    }
}
