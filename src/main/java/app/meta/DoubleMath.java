package app.meta;

import app.bits.BigIntegerValue;

/**
 * Helpers on the raw IEEE-754 bits of a double.
 */
public final class DoubleMath {
    public static final BigIntegerValue CACHED_INTEGER = BigIntegerValue.fromInt(0);

    private DoubleMath() {
    }

    /** True when the exponent is all ones and the fraction is nonzero. */
    public static boolean isNaN(long bits) {
        return (bits & 0x7fffffffffffffffL) > 0x7ff0000000000000L;
    }
}
