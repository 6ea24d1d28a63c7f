/*
 * Wraps a java.math.BigInteger so code outside app.bits can build and combine big integers: the
 * factories take an int, a long or a byte array, and each arithmetic method returns a new
 * instance, leaving the final field unchanged. Within the package, of and toBigInteger pass the
 * raw BigInteger in and out.
 */
package app.bits;

import java.math.BigInteger;

/**
 * An arbitrary-precision integer.
 */
public final class BigIntegerValue {
    private final BigInteger value;

    private BigIntegerValue(BigInteger value) {
        this.value = value;
    }

    public static BigIntegerValue fromInt(int value) {
        return new BigIntegerValue(BigInteger.valueOf(value));
    }

    public static BigIntegerValue fromLong(long value) {
        return new BigIntegerValue(BigInteger.valueOf(value));
    }

    static BigIntegerValue of(BigInteger value) {
        return new BigIntegerValue(value);
    }

    /** Reads the bytes as a two's-complement number, lowest byte first when littleEndian is set. */
    public static BigIntegerValue fromBytes(byte[] bytes, boolean littleEndian) {
        // Reverses a copy, so the caller's array is never altered.
        byte[] bigEndian = bytes.clone();
        if (littleEndian) {
            for (int i = 0, j = bigEndian.length - 1; i < j; i++, j--) {
                byte b = bigEndian[i];
                bigEndian[i] = bigEndian[j];
                bigEndian[j] = b;
            }
        }
        // An empty array reads as zero, since the BigInteger byte constructor rejects it; for
        // example {0x01, (byte) 0xFF} little-endian becomes 0xFF01, which reads as -255.
        return new BigIntegerValue(bigEndian.length == 0 ? BigInteger.ZERO : new BigInteger(bigEndian));
    }

    public BigIntegerValue negate() {
        return new BigIntegerValue(value.negate());
    }

    public BigIntegerValue shiftLeft(int bits) {
        return new BigIntegerValue(value.shiftLeft(bits));
    }

    public BigIntegerValue shiftRight(int bits) {
        return new BigIntegerValue(value.shiftRight(bits));
    }

    public BigIntegerValue multiply(BigIntegerValue other) {
        return new BigIntegerValue(value.multiply(other.value));
    }

    BigInteger toBigInteger() {
        return value;
    }
}
