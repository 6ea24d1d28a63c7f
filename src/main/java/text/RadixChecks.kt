package text

/** The radix test of the number parsers (app.meta.TypeUtils.parseUInt/parseULong). */
object RadixChecks {
    /** Throws unless [radix] is one that Character.digit reads: 2 to 36. */
    @JvmStatic
    fun check(radix: Int): Int {
        if (radix !in Character.MIN_RADIX..Character.MAX_RADIX) {
            throw IllegalArgumentException("radix $radix was not in valid range ${Character.MIN_RADIX}..${Character.MAX_RADIX}")
        }
        return radix
    }
}
