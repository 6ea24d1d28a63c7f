package bits

/** Lower-case hexadecimal text for byte arrays, and back. */
object HexCodec {
    private const val DIGITS = "0123456789abcdef"

    @JvmStatic
    fun encode(bytes: ByteArray): String {
        val out = StringBuilder(bytes.size * 2)
        for (b in bytes) {
            out.append(DIGITS[(b.toInt() shr 4) and 15]).append(DIGITS[b.toInt() and 15])
        }
        return out.toString()
    }

    @JvmStatic
    fun toHex(bytes: ByteArray): String = encode(bytes)

    /** Reads pairs of hex digits (either case); throws for an odd length or a non-hex character. */
    @JvmStatic
    fun decode(hex: String): ByteArray {
        require(hex.length % 2 == 0) { "Hex string has odd length: ${hex.length}" }
        return ByteArray(hex.length / 2) { i ->
            val high = Character.digit(hex[2 * i], 16)
            val low = Character.digit(hex[2 * i + 1], 16)
            require(high >= 0 && low >= 0) { "Invalid hex character at ${2 * i}" }
            ((high shl 4) or low).toByte()
        }
    }
}
