package app.bits;

import java.math.BigInteger;

/**
 * Integer helpers for the number conversions.
 */
public final class NumberUtils {
    private static final BigInteger FIVE = BigInteger.valueOf(5);

    private NumberUtils() {
    }

    /** The count of trailing zero bits; 32 for zero. */
    public static int trailingZeros(int value) {
        return Integer.numberOfTrailingZeros(value);
    }

    public static BigIntegerValue powerOfFive(int exponent) {
        return BigIntegerValue.of(FIVE.pow(exponent));
    }
}
