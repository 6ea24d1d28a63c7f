package bits

import java.util.Locale

/** Bech32 (BIP 173) text of 5-bit groups: checksum, human-readable-part expansion, alphabet. */
object Bech32 {
    const val CHARSET = "qpzry9x8gf2tvdw0s3jn54khce6mua7l"

    /** Alphabet position of each ASCII character, -1 for characters outside the alphabet. */
    @JvmField
    val CHARSET_REV: ByteArray = reverseAlphabet()

    // Built in a function: an inline array-constructor lambda in this object's initializer compiled to bytecode the verifier refused.
    private fun reverseAlphabet(): ByteArray {
        val rev = ByteArray(128)
        rev.fill(-1)
        for (i in CHARSET.indices) {
            rev[CHARSET[i].code] = i.toByte()
            rev[CHARSET[i].uppercaseChar().code] = i.toByte()
        }
        return rev
    }

    @JvmStatic
    fun polymod(values: ByteArray): Int {
        var c = 1
        for (v in values) {
            val c0 = (c ushr 25) and 0xff
            c = ((c and 0x1ffffff) shl 5) xor (v.toInt() and 0xff)
            if (c0 and 1 != 0) c = c xor 0x3b6a57b2
            if (c0 and 2 != 0) c = c xor 0x26508e6d
            if (c0 and 4 != 0) c = c xor 0x1ea119fa
            if (c0 and 8 != 0) c = c xor 0x3d4233dd
            if (c0 and 16 != 0) c = c xor 0x2a1462b3
        }
        return c
    }

    /** The high bits of each hrp character, a zero, then the low bits. */
    @JvmStatic
    fun expandHrp(hrp: String): ByteArray {
        val len = hrp.length
        val out = ByteArray(len * 2 + 1)
        for (i in 0 until len) {
            val c = hrp[i].code and 0x7f
            out[i] = ((c ushr 5) and 0x07).toByte()
            out[i + len + 1] = (c and 0x1f).toByte()
        }
        out[len] = 0
        return out
    }

    /** Encodes [values] (5-bit groups) under [hrp], appending the six checksum characters. */
    @JvmStatic
    fun encode(hrp: String, values: ByteArray): String {
        val lower = hrp.lowercase(Locale.ROOT)
        val checksum = createChecksum(lower, values)
        val combined = values + checksum
        val sb = StringBuilder(lower.length + 1 + combined.size)
        sb.append(lower).append('1')
        for (b in combined) sb.append(CHARSET[b.toInt()])
        return sb.toString()
    }

    private fun createChecksum(hrp: String, values: ByteArray): ByteArray {
        val hrpExpanded = expandHrp(hrp)
        val enc = ByteArray(hrpExpanded.size + values.size + 6)
        System.arraycopy(hrpExpanded, 0, enc, 0, hrpExpanded.size)
        System.arraycopy(values, 0, enc, hrpExpanded.size, values.size)
        val mod = polymod(enc) xor 1
        return ByteArray(6) { i -> ((mod ushr (5 * (5 - i))) and 31).toByte() }
    }
}
