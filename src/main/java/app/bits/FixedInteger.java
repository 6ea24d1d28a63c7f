/*
 * An immutable BigInteger holder for a number field. of is package-only and stores the value it is
 * given, while fromLong converts a long.
 */
package app.bits;

import java.math.BigInteger;

/**
 * An integer field of a number (its mantissa or exponent).
 */
public final class FixedInteger {
    public static final FixedInteger ZERO = new FixedInteger(BigInteger.ZERO);

    private final BigInteger value;

    private FixedInteger(BigInteger value) {
        this.value = value;
    }

    public static FixedInteger fromLong(long value) {
        return new FixedInteger(BigInteger.valueOf(value));
    }

    static FixedInteger of(BigInteger value) {
        return new FixedInteger(value);
    }
}
