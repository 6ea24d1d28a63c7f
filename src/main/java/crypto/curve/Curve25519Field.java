package crypto.curve;

import util.LongMath;

/**
 * Field arithmetic over p = 2^255 - 19 using a 16-limb representation (base 2^16).
 */
public final class Curve25519Field {

    public static final Curve25519Field INSTANCE = new Curve25519Field();

    /** Constant 1 in field representation */
    public static final long[] ONE = {
            1, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0
    };

    /**
     * Fixed 16-limb field constants; keep all sixteen limbs exactly as written, since one changed
     * limb changes the value.
     */
    public static final long[] KO1 = {
            30883, 4953, 19914, 30187, 55467, 16705, 2637, 112,
            59544, 30585, 16505, 36039, 65139, 11119, 27886, 20995
    };

    public static final long[] KO2 = {
            41136, 18958, 6951, 50414, 58488, 44335, 6150, 12099,
            55207, 15867, 153, 11085, 57099, 20417, 9344, 11139
    };

    // ===== Reduction =========================================================

    /**
     * Performs one carry-propagation pass over the 16 limbs in place and folds
     * the final carry back into the lowest limb.
     */
    public static void reduce(long[] target) {
        // Starting the carry at 1 and adding 65535 to each limb keeps every shifted carry
        // non-negative, so the arithmetic shift never rounds a negative limb the wrong way.
        long carry = 1L;
        for (int i = 0; i < 16; i++) {
            long value = target[i] + carry + 65535;
            carry = value >> 16;
            target[i] = value - 65536 * carry;
        }
        long low = target[0];
        // The loop carried one extra unit from its bias, so carry - 1 is the true overflow above
        // 2^256; it folds back at 38 times its value, since 2^256 = 38 (mod p).
        long excess = carry - 1L;
        target[0] = LongMath.scaleAndAdd(37, excess, excess, low);
    }

    // ===== Multiplication ====================================================

    /**
     * Multiplies two field elements modulo p = 2^255 - 19.
     *
     * <p>Uses schoolbook multiplication into a 31-limb accumulator,
     * then reduces using the identity 2^256 = 38 (mod p).</p>
     *
     * @param target result array (will be modified)
     * @param a      first operand
     * @param b      second operand
     */
    public static void multiply(Curve25519Field field, long[] target, long[] a, long[] b) {
        long[] accumulator = new long[31];
        int i, j;

        for (i = 0; i < 31; i++) {
            accumulator[i] = 0;
        }

        // Schoolbook multiplication
        for (i = 0; i < 16; i++) {
            long aHi = a[i];
            for (j = 0; j < 16; j++) {
                accumulator[i + j] += aHi * b[j];
            }
        }

        // Reduce high limbs using 2^256 = 38 mod p
        for (i = 0; i < 15; i++) {
            // Limb i+16 is worth 2^256 times limb i, so it folds down at 38 times its value. Limb
            // 30 becomes limb 14 and needs no further fold.
            accumulator[i] += 38 * accumulator[i + 16];
        }

        // Reduce
        long carry = 1;
        for (i = 0; i < 16; i++) {
            accumulator[i] += carry + 65535;
            carry = accumulator[i] >> 16;
            accumulator[i] -= carry * 65536;
        }
        long excess = carry - 1;
        accumulator[0] = LongMath.scaleAndAdd(37, excess, excess, accumulator[0]);

        carry = 1;
        for (i = 0; i < 16; i++) {
            accumulator[i] += carry + 65535;
            carry = accumulator[i] >> 16;
            accumulator[i] -= carry * 65536;
        }
        long lastExcess = carry - 1;
        // After the add, limb 0 may slightly exceed 65535; the other limbs are in the range
        // 0..65535, and later reductions carry limb 0 onward.
        accumulator[0] += 37L * lastExcess + lastExcess;

        // The multiply works in a scratch array and copies back only at the end, so target may be
        // the same array as a or b.
        System.arraycopy(accumulator, 0, target, 0, 16);
    }

    // ===== Comparison ========================================================

    /**
     * Compares two field elements by their packed bytes.
     *
     * @return 0 if equal, -1 otherwise
     */
    public static int compare(long[] a, long[] b) {
        byte[] bufA = new byte[32];
        byte[] bufB = new byte[32];

        pack(bufA, a);
        pack(bufB, b);

        // The loop stops at the first differing byte, so its running time depends on where the
        // inputs first differ.
        int result = 0;
        for (int i = 0; i < 32; i++) {
            if (bufA[i] != bufB[i]) {
                result = -1;
                break;
            }
        }
        return result;
    }

    // ===== Serialization =====================================================

    /**
     * Serializes a field element to a 32-byte little-endian byte array.
     * Ensures the value is in canonical form before packing.
     */
    public static void pack(byte[] buffer, long[] source) {
        int i;
        long[] temp = new long[16];
        long[] reduced = new long[16];

        System.arraycopy(source, 0, reduced, 0, 16);
        // Three reduce passes bring every limb into 0..65535 whatever the carries in the input,
        // before the subtraction of p below.
        reduce(reduced);
        reduce(reduced);
        reduce(reduced);

        // p is subtracted at most twice, because a value below 2^256 can be at most about 2p. Each
        // pass keeps value - p only when that result is not negative.
        for (int j = 0; j < 2; j++) {
            // 65517 is 0xFFED, the low limb of p. Middle limbs of p are 0xFFFF, and the top limb
            // is 0x7FFF, which is 32767 on the line computing temp[15].
            temp[0] = reduced[0] - 65517;
            for (i = 1; i < 15; i++) {
                temp[i] = reduced[i] - 65535 - ((temp[i - 1] >> 16) & 1);
                temp[i - 1] &= 0xFFFF;
            }
            temp[15] = reduced[15] - 32767 - ((temp[14] >> 16) & 1);
            int borrow = (int) ((temp[15] >> 16) & 1);
            temp[14] &= 0xFFFF;

            // Constant-time conditional swap based on borrow
            long mask = ~((long) (0 - borrow));
            for (i = 0; i < 16; i++) {
                long diff = (reduced[i] ^ temp[i]) & mask;
                reduced[i] ^= diff;
                temp[i] ^= diff;
            }
        }

        // Each limb is written as two little-endian bytes, giving 32 bytes in all.
        for (i = 0; i < 16; i++) {
            buffer[2 * i] = (byte) (reduced[i] & 0xFF);
            buffer[2 * i + 1] = (byte) (reduced[i] >> 8);
        }
    }
}
