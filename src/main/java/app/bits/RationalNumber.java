/*
 * Converts a binary float into an exact fraction and keeps its flags unchanged.
 */
package app.bits;

import java.math.BigInteger;

/**
 * A fraction of an unsigned numerator over a positive denominator, with the same flags as
 * {@link DecimalNumber}.
 */
public final class RationalNumber {
    public static final RationalNumber NAN = new RationalNumber(BigInteger.ZERO, BigInteger.ONE, DecimalNumber.QUIET_NAN);

    private final BigInteger numerator;
    private final BigInteger denominator;
    private final int flags;

    private RationalNumber(BigInteger unsignedNumerator, BigInteger denominator, int flags) {
        this.numerator = unsignedNumerator;
        this.denominator = denominator;
        this.flags = flags;
    }

    /** Exact: m * 2^e is m << e over 1, or m over 1 << -e, reduced. */
    public static RationalNumber fromBinaryFloat(BinaryFloat value) {
        int flags = value.flags();
        BigInteger mantissa = value.unsignedMantissa();
        // Infinities and NaNs keep their mantissa over 1 and skip the exponent entirely.
        if ((flags & (DecimalNumber.INFINITY | DecimalNumber.QUIET_NAN | DecimalNumber.SIGNALING_NAN_FLAG)) != 0) {
            return new RationalNumber(mantissa, BigInteger.ONE, flags);
        }
        int exponent = value.exponent().intValueExact();
        if (exponent >= 0) {
            // A non-negative exponent gives a whole number, so the numerator is shifted and the
            // denominator stays 1.
            return new RationalNumber(mantissa.shiftLeft(exponent), BigInteger.ONE, flags);
        }
        // Dividing both terms by their gcd leaves the fraction reduced. For example, a mantissa of
        // 12 with exponent -3 gives 12/8, the gcd is 4, and the result is 3/2.
        BigInteger denominator = BigInteger.ONE.shiftLeft(-exponent);
        BigInteger gcd = mantissa.gcd(denominator);
        if (gcd.signum() == 0) {
            return new RationalNumber(BigInteger.ZERO, BigInteger.ONE, flags);
        }
        return new RationalNumber(mantissa.divide(gcd), denominator.divide(gcd), flags);
    }
}
