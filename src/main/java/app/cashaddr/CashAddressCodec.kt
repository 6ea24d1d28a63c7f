package app.cashaddr

import app.encoding3.CodecException
import bits.BitConverter

/**
 * Bitcoin Cash's address text ("bitcoincash:q..."): a version byte (type << 3, 0 = P2PKH, 8 = P2SH,
 * for 160-bit hashes) and the hash as 5-bit groups, then an 8-group (40-bit) checksum over the
 * prefix's low bits, a zero separator and the groups.
 */
object CashAddressCodec {
    const val PREFIX = "bitcoincash"
    const val P2PKH = 0
    const val P2SH = 8
    private const val CHARSET = "qpzry9x8gf2tvdw0s3jn54khce6mua7l"
    private val GENERATORS = longArrayOf(0x98f2bc8e61L, 0x79b76d99e2L, 0xf33e5fb3c4L, 0xae2eabe2a8L, 0x1e4f43e470L)

    /** The low five bits of each prefix character, then the zero separator. */
    @JvmStatic
    fun expandPrefix(prefix: String): ByteArray =
        ByteArray(prefix.length + 1) { if (it < prefix.length) (prefix[it].code and 31).toByte() else 0 }

    /** The eight checksum groups of [payload] (5-bit groups) under the expanded [prefix]. */
    @JvmStatic
    fun createChecksum(prefix: ByteArray, payload: ByteArray): ByteArray {
        val mod = polymod(prefix + payload + ByteArray(8))
        return ByteArray(8) { ((mod shr (5 * (7 - it))) and 31).toByte() }
    }

    private fun polymod(values: ByteArray): Long {
        var c = 1L
        for (v in values) {
            val top = c ushr 35
            c = ((c and 0x07ffffffffL) shl 5) xor (v.toLong() and 0xff)
            for (i in GENERATORS.indices) if ((top shr i) and 1L == 1L) c = c xor GENERATORS[i]
        }
        return c xor 1
    }

    /** "bitcoincash:" and the text of [version] and the 20-byte [hash]. */
    @JvmStatic
    fun encode(version: Int, hash: ByteArray): String {
        val groups = BitConverter.convertBits(byteArrayOf(version.toByte()) + hash, 0, hash.size + 1, 8, 5, true)
        val all = groups + createChecksum(expandPrefix(PREFIX), groups)
        return PREFIX + ":" + all.joinToString("") { CHARSET[it.toInt()].toString() }
    }

    /** The version byte and hash of an address, with or without its "bitcoincash:" prefix. */
    @JvmStatic
    fun decodeVersioned(address: String): ByteArray {
        val text = address.lowercase().removePrefix("$PREFIX:")
        val values = ByteArray(text.length) { i ->
            CHARSET.indexOf(text[i]).takeIf { it >= 0 }?.toByte() ?: throw CodecException.InvalidCharacterException(text[i], i)
        }
        if (values.size < 9 || polymod(expandPrefix(PREFIX) + values) != 0L) throw CodecException.ChecksumException()
        return BitConverter.convertBits(values, 0, values.size - 8, 5, 8, false)
    }

    /** The hash an address pays to (20 bytes for the P2PKH and P2SH forms). */
    @JvmStatic
    fun decode(address: String): ByteArray = decodeVersioned(address).let { it.copyOfRange(1, it.size) }
}
