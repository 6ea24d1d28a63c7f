// Stand-in for the byte-range copy that ton-kotlin's cells call (ton-kotlin is not served).
package arrays

object ByteRanges {
    /** The bytes of [bytes] from [from] (inclusive) to [to] (exclusive). */
    @JvmStatic
    fun copyRange(from: Int, bytes: ByteArray, to: Int): ByteArray = bytes.copyOfRange(from, to)
}
