/*
 * Turns a prefix and a byte payload into text. The payload is regrouped into 5-bit values, a
 * six-value polymod checksum is computed over the expanded prefix and those values, and the
 * payload plus checksum are mapped through a 32-character alphabet. The prefix feeds only the
 * checksum and does not appear in the returned string.
 */
package encoding

import bits.BitConverter

fun encodeWithChecksum(
    prefix: String,
    data: ByteArray
): String {
    // The arguments 8, 5 and true ask for 8-bit bytes regrouped into 5-bit values with padding; a
    // null result fails at the !! below.
    val converted = BitConverter.convertBits(
        data,
        0,
        data.size,
        8,
        5,
        true
    )
    val charset = Charsets.UTF_8
    val bytes = prefix.toByteArray(charset)
    val highBits = ByteArray(bytes.size)
    val lowBits = ByteArray(bytes.size)
    // Each prefix byte splits into its bits above the fifth (shr 5) and its low five bits (and
    // 31): 'b' is 98, giving 3 and 2.
    for (i in bytes.indices) {
        val b = bytes[i]
        highBits[i] = (b.toInt() shr 5)
            .toByte()
    }
    val separator = byteArrayOf(0)
    for (i in bytes.indices) {
        val b = bytes[i]
        lowBits[i] = (b.toInt() and 31).toByte()
    }
    val expanded = ByteArray(bytes.size * 2 + 1)
    System.arraycopy(highBits, 0, expanded, 0, highBits.size)
    System.arraycopy(
        separator,
        0,
        expanded,
        highBits.size,
        1
    )
    System.arraycopy(
        lowBits,
        0,
        expanded,
        highBits.size + 1,
        lowBits.size
    )
    // Six zero slots after the data leave room for the six checksum values.
    val values = ByteArray(expanded.size + converted!!.size + 6)
    System.arraycopy(expanded, 0, values, 0, expanded.size)
    System.arraycopy(
        converted,
        0,
        values,
        expanded.size,
        converted.size
    )
    val generators: ArrayList<Long> = arrayListOf(
        0x3b6a57b2L,
        0x26508e6dL,
        0x1ea119faL,
        0x3d4233ddL,
        0x2a1462b3L
    )
    // Polymod checksum over the expanded prefix, the separator and the 5-bit data
    var checksum = 1L
    for (value in values) {
        val current = value.toLong()
        val top = checksum shr 25
        // Keeps the low 25 bits, shifts them up five and mixes in the next value; the five bits
        // shifted out (top) pick which generators get xored in.
        checksum = current xor (checksum and 33554431 shl 5)
        for ((index, generator) in generators.withIndex()) {
            generator.toLong()
            if (top shr index and 1 == 1L) {
                checksum = checksum xor generators.get(index)
                    .toLong()
            }
        }
    }
    val polymod = checksum xor 1L
    val checksumBytes = ByteArray(6)
    // Reads the checksum as six 5-bit values, most significant first, using shifts of 25, 20, 15,
    // 10, 5 and 0.
    for (i in 0 until 6) {
        checksumBytes[i] = (polymod.ushr(5 * (5 - i))
            .and(31L)).toInt()
            .toByte()
    }
    val combined = converted + checksumBytes
    val sb = StringBuilder()
    for (b in combined) {
        sb.append("qpzry9x8gf2tvdw0s3jn54khce6mua7l"[b.toInt()])
    }
    return sb.toString()
}
