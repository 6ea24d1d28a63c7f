package collections

/** The first [count] bytes of [bytes] (a transaction's signature header with its signatures). */
object ByteSlices {
    fun take(count: Int, bytes: ByteArray): List<Byte> = bytes.take(count)
}
