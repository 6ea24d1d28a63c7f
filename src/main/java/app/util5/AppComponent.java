/*
 * Reads a Long as raw IEEE 754 double bits and converts it to rational, big-integer, decimal,
 * binary-float and long forms, with checks for integrality, sign, NaN and infinity. Most
 * conversions decode the fields by hand: the sign bit, an 11-bit biased exponent, and a 52-bit
 * fraction that gains an implicit leading one for normal values. toLong and canFitInLong first
 * pass the bits through truncateToInteger, which clears the fraction bits below the binary point.
 * Static helpers also cover null checks, runtime app-op permission checks and base-36 decoding.
 */
package app.util5;

import app.meta.NumericOps;
import app.meta.DoubleMath;

import app.bits.BigIntegerValue;
import app.bits.BinaryFloat;
import app.bits.DecimalNumber;
import app.bits.FixedInteger;
import app.bits.NumberUtils;
import app.bits.RationalNumber;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;
import android.os.Process;

import app.permissions.AppOpsCompat;
import app.permissions.AppOpsApi29;

import java.io.File;
import java.math.BigInteger;
import java.util.Objects;

import app.cachekeys.FileLocation;
import app.cachewriters.WriteSink;
import app.cache.Persistable;

public final class AppComponent implements NumericOps, Persistable {
    /**
     * Truncates a double, given as raw bits, toward zero while staying in the bit domain. For 2.5
     * (0x4004000000000000) the exponent is 1024, so the 51 low bits are fraction; clearing them
     * yields 0x4000000000000000, which is 2.0.
     */
    public static long truncateToInteger(long value) {
        // Extract exponent and mantissa
        long exponentBits = value & 0x7FFF_FFFF_FFFF_FFFFL; // Clear the sign bit to keep exponent + mantissa
        if (exponentBits == 0L) {
            return value; // Zero or negative zero remains unchanged
        }

        if (exponentBits >= 0x7FF0_0000_0000_0000L) {
            return value; // NaN or Infinity remains unchanged
        }

        int exponent = (int) (exponentBits >> 52); // Exponent
        if (exponent >= 1075) {
            return value; // Value is at least 2^52, already an integer
        }

        if (exponent <= 1022) { // Less than 1.0, truncates to 0 or -0
            // Long.MIN_VALUE is the bit pattern of negative zero, so a negative input keeps its
            // sign.
            return value < 0L ? Long.MIN_VALUE : 0L;
        }

        // Counts the mantissa bits that lie below the binary point for this exponent, from 52 at
        // exponent 1023 down to 1 at exponent 1074.
        int structureShift = 52 - (exponent - 1023);
        long fractionMask = (1L << structureShift) - 1;
        value &= ~fractionMask; // Zero-out the fractional part
        return value;
    }

    /**
     * Throws NullPointerException with str as its message when obj is null.
     */
    public static void checkNotNull(Object obj, String str) {
        if (obj != null) {
            return;
        }
        throw new NullPointerException(str);
    }

    /**
     * Checks the runtime permission and its app op for the current process. Returns -1 when the
     * permission is denied or no package name can be found. Returns 0 when the permission is
     * granted and either has no op or the op mode is 0. Returns -2 for any other op mode.
     */
    public static int checkOpPermission(Context context, String str) {
        String opName;
        int mode;
        int myUid = Process.myUid();
        int myPid = Process.myPid();
        String packageName = context.getPackageName();
        int checkPermission = context.checkPermission(str, myPid, myUid);
        // A permission that maps to no op is decided by checkPermission alone.
        if (checkPermission == -1 || (opName = AppOpsCompat.permissionToOp(str)) == null) {
            return checkPermission == -1 ? -1 : 0;
        }
        if (packageName == null) {
            // Falls back to the first package registered for this uid.
            String[] packagesForUid = context.getPackageManager().getPackagesForUid(myUid);
            if (packagesForUid != null && packagesForUid.length > 0) {
                packageName = packagesForUid[0];
            } else {
                return -1;
            }
        }
        if (Process.myUid() == myUid && Objects.equals(context.getPackageName(), packageName)) {
            // On API 29 and later the op is checked first for the calling uid and then, only if
            // that gives mode 0, for this process's uid and op package name.
            if (Build.VERSION.SDK_INT >= 29) {
                AppOpsManager appOpsManager = AppOpsApi29.getAppOpsManager(context);
                mode = AppOpsApi29.checkOpNoThrow(appOpsManager, opName, Binder.getCallingUid(), packageName);
                if (mode == 0) {
                    mode = AppOpsApi29.checkOpNoThrow(appOpsManager, opName, myUid, AppOpsApi29.getOpPackageName(context));
                }
            } else {
                // Before API 29 the op is noted as a proxy op for the package instead of being
                // checked.
                mode = AppOpsCompat.noteProxyOpNoThrow(AppOpsCompat.getSystemService(context, AppOpsManager.class), opName, packageName);
            }
        } else {
            mode = AppOpsCompat.noteProxyOpNoThrow(AppOpsCompat.getSystemService(context, AppOpsManager.class), opName, packageName);
        }
        return mode != 0 ? -2 : 0;
    }

    /**
     * Decodes a base-36 string to bytes and keeps each leading '0' character as a leading zero
     * byte. BigInteger.toByteArray can prepend a zero sign byte, and off drops it. For "0a" the
     * value 10 gives [0x0a]; one leading '0' is counted, so the result is [0x00, 0x0a].
     */
    public static byte[] decodeBase36(String str) {
        byte[] byteArray = new BigInteger(str, 36).toByteArray();
        int i = 0;
        while (i < str.length() && str.charAt(i) == '0') {
            i++;
        }
        int off = byteArray[0] == 0 ? 1 : 0;
        byte[] bArr = new byte[i + byteArray.length - off];
        System.arraycopy(byteArray, off, bArr, i, byteArray.length - off);
        return bArr;
    }

    @Override
    public File get(FileLocation fileLocation) {
        return null;
    }

    @Override
    public RationalNumber toRational(Comparable comparable) {
        long longValue = (Long) comparable;
        RationalNumber nan = RationalNumber.NAN;
        return RationalNumber.fromBinaryFloat(BinaryFloat.fromDoubleBits(longValue));
    }

    @Override
    public boolean isIntegral(Comparable comparable) {
        long longValue = (Long) comparable;
        BigIntegerValue cached = DoubleMath.CACHED_INTEGER;
        long bits = 0x7fffffffffffffffL & longValue;
        boolean integral = true;
        if (bits != 0L) {
            // Below the bit pattern of positive infinity
            if (bits < 9218868437227405312L) {
                long exponent = bits >> 52;
                // A biased exponent of 1075 or more means an unbiased exponent of at least 52, so
                // no bit lies below the binary point.
                if (exponent >= 1075L) {
                    return integral;
                }
                // A biased exponent of 1022 or less with nonzero bits is a magnitude below 1,
                // which falls through to false.
                if (exponent > 1022L) {
                    long mantissa = longValue & 0xfffffffffffffL;
                    int shift = 52 - ((int) exponent - 1023);
                    if (mantissa >> shift << shift == mantissa) {
                        return integral;
                    }
                }
            }
            integral = false;
        }
        return integral;
    }

    @Override
    public BigIntegerValue toBigInteger(Comparable comparable) {
        long longValue = (Long) comparable;
        BigIntegerValue cached = DoubleMath.CACHED_INTEGER;
        int low = (int) (longValue & 0xffffffffL);
        int high = (int) (longValue >> 32 & 0xffffffffL);
        int exponent = high >> 20 & 0x7ff;
        int negative;
        if (high >> 31 != 0) {
            negative = 1;
        } else {
            negative = 0;
        }
        if (exponent == 2047) {
            throw new ArithmeticException("Value is infinity or NaN");
        }
        int mantissaHigh = high & 0xfffff;
        // Subnormals use exponent 1 with no implicit bit. Normal values get the implicit bit
        // 0x100000 in the high word, which is bit 52 overall.
        if (exponent == 0) {
            exponent++;
        } else {
            mantissaHigh |= 0x100000;
        }
        // Strip trailing zero bits from the mantissa
        if ((mantissaHigh | low) != 0) {
            while ((low & 1) == 0) {
                // Moves the lowest bit of mantissaHigh into bit 31 of low; the 0x7fffffff mask
                // drops the sign-extension left by the arithmetic shift.
                low = low >> 1 & 0x7fffffff | mantissaHigh << 31;
                mantissaHigh >>= 1;
                exponent++;
            }
        }
        exponent -= 1075;
        // The byte array is filled least significant byte first, and its top bytes stay zero.
        byte byte0 = (byte) (low & 0xff);
        byte byte1 = (byte) (low >> 8 & 0xff);
        byte byte2 = (byte) (low >> 16 & 0xff);
        byte byte3 = (byte) (low >> 24 & 0xff);
        byte byte4 = (byte) (mantissaHigh & 0xff);
        byte byte5 = (byte) (mantissaHigh >> 8 & 0xff);
        byte byte6 = (byte) (mantissaHigh >> 16 & 0xff);
        byte byte7 = (byte) 0;
        BigIntegerValue value = BigIntegerValue.fromBytes(new byte[]{byte0, byte1, byte2, byte3, byte4, byte5, byte6, byte7, 0}, true);
        if (exponent == 0) {
            if (negative != 0) {
                value = value.negate();
            }
        } else if (exponent > 0) {
            value = value.shiftLeft(exponent);
            if (negative != 0) {
                value = value.negate();
            }
        } else {
            // Shifting the magnitude right before negating truncates toward zero. For example,
            // -2.5 is 5 × 2^-1, 5 >> 1 is 2, and the result is -2.
            value = value.shiftRight(-exponent);
            if (negative != 0) {
                value = value.negate();
            }
        }
        return value;
    }

    @Override
    public DecimalNumber toDecimal(Comparable comparable) {
        long longValue = (Long) comparable;
        DecimalNumber nan = DecimalNumber.NAN;
        int[] words = new int[2];
        int low = (int) (longValue & 0xffffffffL);
        int quiet = 0;
        words[0] = low;
        int high = (int) (longValue >> 32 & 0xffffffffL);
        words[1] = high;
        int exponent = high >> 20 & 0x7ff;
        int negative;
        if (high >> 31 != 0) {
            negative = 1;
        } else {
            negative = 0;
        }
        DecimalNumber result;
        if (exponent == 2047) {
            // Exponent 2047 with a zero fraction is an infinity; any other fraction is a NaN.
            if ((high & 0xfffff) == 0 && low == 0) {
                result = negative != 0 ? DecimalNumber.NEGATIVE_INFINITY : DecimalNumber.POSITIVE_INFINITY;
            } else {
                // Bit 19 of the high word, which is bit 51 overall, marks a quiet NaN.
                if ((0x80000 & high) != 0) {
                    quiet = 1;
                }
                // The payload is the 51 fraction bits left once the quiet bit is removed. In
                // flags, 4 means quiet, 8 means signaling, and the low bit is the sign.
                long payload = (long) (words[1] = high & 0x7ffff) << 32 | low & 0xffffffffL;
                int flags = (quiet != 0 ? 4 : 8) | negative;
                result = payload == 0L ? quiet != 0 ? DecimalNumber.NAN : DecimalNumber.SIGNALING_NAN : new DecimalNumber(FixedInteger.fromLong(payload), FixedInteger.ZERO, (byte) flags);
            }
        } else {
            int mantissaHigh = words[1] = high & 0xfffff;
            if (exponent == 0) {
                exponent++;
            } else {
                words[1] = mantissaHigh | 0x100000;
            }
            int mantissaWord = words[1];
            if ((mantissaWord | low) != 0) {
                // Shift out trailing zero bits and count them
                int zeros = NumberUtils.trailingZeros(low);
                if (zeros == 0) {
                    zeros = 0;
                } else if (zeros < 32) {
                    // The mask keeps the low 32 − zeros bits, which clears the sign copies from
                    // the arithmetic shift; the high word's low bits then refill the top of
                    // words[0].
                    int mask = Integer.MAX_VALUE >> zeros - 1;
                    words[0] = low >> zeros & mask | mantissaWord << 32 - zeros;
                    words[1] = mantissaWord >> zeros & mask;
                } else {
                    // This branch handles a count of 32 or more. All remaining set bits come from
                    // the high word, and the total is 32 plus its own trailing zeros.
                    int highZeros = NumberUtils.trailingZeros(mantissaWord);
                    if (highZeros == 32) {
                        words[0] = 0;
                    } else if (highZeros > 0) {
                        words[0] = mantissaWord >> highZeros & Integer.MAX_VALUE >> highZeros - 1;
                    } else {
                        words[0] = mantissaWord;
                    }
                    words[1] = 0;
                    zeros = highZeros + 32;
                }
                int scale = exponent + zeros - 1075;
                long lowBits = 0xffffffffL & words[0];
                long mantissa = (long) words[1] << 32 | lowBits;
                if (scale == 0) {
                    result = DecimalNumber.fromLong(negative != 0 ? -mantissa : mantissa);
                } else if (scale > 0) {
                    BigIntegerValue value = BigIntegerValue.fromLong(mantissa).shiftLeft(scale);
                    result = DecimalNumber.fromBigInteger(negative != 0 ? value.negate() : value);
                } else {
                    // m * 2^-n == (m * 5^n) * 10^-n
                    BigIntegerValue value = BigIntegerValue.fromLong(mantissa).multiply(NumberUtils.powerOfFive(-scale));
                    result = DecimalNumber.create(negative != 0 ? value.negate() : value, BigIntegerValue.fromInt(scale));
                }
            } else {
                // Both words are zero here, so the result is a signed zero.
                result = negative != 0 ? DecimalNumber.NEGATIVE_ZERO : DecimalNumber.ZERO;
            }
        }
        return result;
    }

    @Override
    public boolean isInfinity(Comparable comparable) {
        // Clears the sign bit and compares the rest with the positive-infinity pattern, so both
        // infinities match and no NaN does.
        return (((Long) comparable).longValue() & 0x7fffffffffffffffL) == 9218868437227405312L;
    }

    @Override
    public long toLong(Comparable comparable) {
        if (isNaN(comparable) || isInfinity(comparable)) {
            throw new ArithmeticException("This Object's value is out of range");
        }
        long truncated = truncateToInteger((Long) comparable);
        int negative;
        if (truncated >> 63 != 0L) {
            negative = 1;
        } else {
            negative = 0;
        }
        long magnitude = 0x7fffffffffffffffL & truncated;
        // Magnitudes below 1 truncate to a signed zero and return here.
        if (magnitude == 0L) {
            return 0L;
        }
        // Bit pattern of 2^63
        if (negative != 0 && magnitude == 4890909195324358656L) {
            return Long.MIN_VALUE;
        }
        long exponent = magnitude >> 52;
        // Biased exponent 1086 is unbiased 63, so magnitudes of 2^63 and above can't be held in a
        // long.
        if (exponent >= 1086L) {
            throw new ArithmeticException("This Object's value is out of range");
        }
        long mantissa = truncated & 0xfffffffffffffL | 0x10000000000000L;
        int shift = 52 - ((int) exponent - 1023);
        long value;
        // A negative shift happens for biased exponents above 1075 (magnitude at least 2^53), so
        // the bits move left instead of right.
        if (shift < 0) {
            value = mantissa << -shift;
        } else {
            value = mantissa >> shift;
        }
        return negative != 0 ? -value : value;
    }

    @Override
    public int sign(Comparable comparable) {
        return isNaN(comparable) ? -2 : ((Long) comparable).longValue() >> 63 != 0L ? -1 : 1;
    }

    @Override
    public boolean isNaN(Comparable comparable) {
        return DoubleMath.isNaN((Long) comparable);
    }

    @Override
    public void put(FileLocation fileLocation, WriteSink writeSink) {}

    @Override
    public BinaryFloat toBinaryFloat(Comparable comparable) {
        return BinaryFloat.fromDoubleBits((Long) comparable);
    }

    @Override
    public boolean canFitInLong(Comparable comparable) {
        boolean integral = isIntegral(comparable);
        boolean fits = false;
        if (integral && !isNaN(comparable) && !isInfinity(comparable)) {
            long truncated = truncateToInteger((Long) comparable);
            long magnitude = truncated & 0x7fffffffffffffffL;
            if (truncated >> 63 != 0L && magnitude == 4890909195324358656L || magnitude >> 52 < 1086L) {
                fits = true;
            }
        }
        return fits;
    }
}
