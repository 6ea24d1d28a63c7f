/*
 * Decimal values built from a signed integer mantissa and exponent, stored as a magnitude and sign
 * flag in two FixedInteger fields. fromLong and fromBigInteger both go through create with
 * exponent zero. The constants share a zero mantissa and exponent and differ only in their flag
 * bits.
 */
package app.bits;

import java.math.BigInteger;

/**
 * A decimal number: an unsigned mantissa times 10 to the exponent, with flags for the sign
 * (1), infinity (2), quiet NaN (4) and signaling NaN (8). A NaN's mantissa is its payload.
 */
public final class DecimalNumber {
    /**
     * Flags are single bits that combine by OR, so NEGATIVE_INFINITY carries 3.
     */
    static final int NEGATIVE = 1;
    static final int INFINITY = 2;
    static final int QUIET_NAN = 4;
    static final int SIGNALING_NAN_FLAG = 8;

    public static final DecimalNumber ZERO = new DecimalNumber(FixedInteger.ZERO, FixedInteger.ZERO, (byte) 0);
    public static final DecimalNumber NEGATIVE_ZERO = new DecimalNumber(FixedInteger.ZERO, FixedInteger.ZERO, (byte) NEGATIVE);
    public static final DecimalNumber POSITIVE_INFINITY = new DecimalNumber(FixedInteger.ZERO, FixedInteger.ZERO, (byte) INFINITY);
    public static final DecimalNumber NEGATIVE_INFINITY = new DecimalNumber(FixedInteger.ZERO, FixedInteger.ZERO, (byte) (INFINITY | NEGATIVE));
    public static final DecimalNumber NAN = new DecimalNumber(FixedInteger.ZERO, FixedInteger.ZERO, (byte) QUIET_NAN);
    public static final DecimalNumber SIGNALING_NAN = new DecimalNumber(FixedInteger.ZERO, FixedInteger.ZERO, (byte) SIGNALING_NAN_FLAG);

    private final FixedInteger mantissa;
    private final FixedInteger exponent;
    private final byte flags;

    public DecimalNumber(FixedInteger unsignedMantissa, FixedInteger exponent, byte flags) {
        this.mantissa = unsignedMantissa;
        this.exponent = exponent;
        this.flags = flags;
    }

    public static DecimalNumber fromLong(long value) {
        return fromBigInteger(BigIntegerValue.fromLong(value));
    }

    public static DecimalNumber fromBigInteger(BigIntegerValue value) {
        return create(value, BigIntegerValue.fromInt(0));
    }

    public static DecimalNumber create(BigIntegerValue mantissa, BigIntegerValue exponent) {
        BigInteger signed = mantissa.toBigInteger();
        // Only a negative mantissa sets NEGATIVE, so create never yields negative zero. For
        // example, a mantissa of -250 stores 250 with flags 1, and a mantissa of 0 stores flags 0.
        int flags = signed.signum() < 0 ? NEGATIVE : 0;
        return new DecimalNumber(FixedInteger.of(signed.abs()), FixedInteger.of(exponent.toBigInteger()), (byte) flags);
    }
}
