package bits

/**
 * A string of bits, as ton-kotlin's cells hold their data and hashes ([Wrapper] over bytes, [EmptyBits]); the
 * companion also keeps the bit permutation steps of the binary-field helpers (app.encoding.ByteBufferEncoder spreads
 * and gathers the bits of a word with them): the bits of x selected by m swap places with the bits s positions above.
 */
interface Bits {
    /** The bits as bytes, a partial last byte padded with zeros, or with TON's completion tag when [augment]. */
    fun toByteArray(augment: Boolean): ByteArray

    companion object {
        @JvmStatic
        fun bitPermuteStep(x: Int, m: Int, s: Int): Int = org.bouncycastle.math.raw.Bits.bitPermuteStep(x, m, s)

        @JvmStatic
        fun bitPermuteStepLong(x: Long, m: Long, s: Int): Long = org.bouncycastle.math.raw.Bits.bitPermuteStep(x, m, s)

        /** The first [size] bits of [bytes]. */
        @JvmStatic
        fun fromBytes(size: Int, bytes: ByteArray): Wrapper = Wrapper(size, bytes)
    }
}
