package collections

/** The bytes of [bytes] after the first [count] (a transaction's message, after its signature header and signatures). */
object ByteSlices {
    fun take(count: Int, bytes: ByteArray): List<Byte> = bytes.drop(count)
}
