package app.bits;

import java.math.BigInteger;

/**
 * A binary floating-point number: an unsigned mantissa times 2 to the exponent, with the same
 * flags as {@link DecimalNumber}.
 */
public final class BinaryFloat {
    private final BigInteger mantissa;
    private final BigInteger exponent;
    private final int flags;

    private BinaryFloat(BigInteger unsignedMantissa, BigInteger exponent, int flags) {
        this.mantissa = unsignedMantissa;
        this.exponent = exponent;
        this.flags = flags;
    }

    /** Reads the raw IEEE-754 bits of a double exactly. */
    public static BinaryFloat fromDoubleBits(long bits) {
        int negative = bits < 0L ? DecimalNumber.NEGATIVE : 0;
        int biasedExponent = (int) (bits >>> 52 & 0x7ff);
        long fraction = bits & 0xfffffffffffffL;
        if (biasedExponent == 0x7ff) {
            if (fraction == 0L) {
                return new BinaryFloat(BigInteger.ZERO, BigInteger.ZERO, DecimalNumber.INFINITY | negative);
            }
            // The top fraction bit marks a quiet NaN; the rest is the payload.
            int nanFlag = (fraction & 0x8000000000000L) != 0L ? DecimalNumber.QUIET_NAN : DecimalNumber.SIGNALING_NAN_FLAG;
            return new BinaryFloat(BigInteger.valueOf(fraction & 0x7ffffffffffffL), BigInteger.ZERO, nanFlag | negative);
        }
        long mantissa = biasedExponent == 0 ? fraction : fraction | 0x10000000000000L;
        int exponent = (biasedExponent == 0 ? 1 : biasedExponent) - 1075;
        return new BinaryFloat(BigInteger.valueOf(mantissa), BigInteger.valueOf(exponent), negative);
    }

    BigInteger unsignedMantissa() {
        return mantissa;
    }

    BigInteger exponent() {
        return exponent;
    }

    int flags() {
        return flags;
    }
}
