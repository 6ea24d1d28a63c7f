package bits

/**
 * Bit permutation steps of the binary-field helpers (app.encoding.ByteBufferEncoder spreads and gathers the bits of
 * a word with them): the bits of x selected by m swap places with the bits s positions above them.
 */
object Bits {
    @JvmStatic
    fun bitPermuteStep(x: Int, m: Int, s: Int): Int = org.bouncycastle.math.raw.Bits.bitPermuteStep(x, m, s)

    @JvmStatic
    fun bitPermuteStepLong(x: Long, m: Long, s: Int): Long = org.bouncycastle.math.raw.Bits.bitPermuteStep(x, m, s)
}
