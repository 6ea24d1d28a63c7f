/*
 * Collects standalone numeric helpers called statically: a highest-bit index, repeated squaring of
 * a five-limb field element, and polynomial multiply and remainder over GF(2) with the bits packed
 * into an Int. Squaring builds every 128-bit product from 64-bit multiplies and tracks each carry
 * by hand. gf2Multiply calls gf2Modulo and log2Floor, and gf2Modulo calls log2Floor, so changing
 * how log2Floor treats zero or negative values changes both. The object also wraps ImageReader and
 * enum arrays, and in its Adapter role it passes the payload through unchanged.
 */
package app.adapters

import android.media.ImageReader
import app.enums.EnumEntryList
import app.network.Payload
import app.network2.Adapter
import app.util3.MathUtils

object CryptoMath : Adapter<Any, Any> {
    @JvmStatic
    fun newImageReader(width: Int, height: Int, format: Int, maxImages: Int): ImageReaderWrapper {
        // Creates the reader with the given size, pixel format and image limit, and hands it out
        // only inside an ImageReaderWrapper.
        val imageReader = ImageReader.newInstance(width, height, format, maxImages)
        return ImageReaderWrapper(imageReader)
    }

    /**
     * Returns the index of the highest set bit: 1 gives 0, 8 gives 3, 9 gives 3 and 0 gives -1.
     * The shift is unsigned, so a negative input loops 32 times and returns 31.
     */
    @JvmStatic
    fun log2Floor(n1: Int): Int {
        var n = n1
        var r = -1
        while (n != 0) {
            r++
            n = n ushr 1
        }
        return r
    }

    @JvmStatic
    fun <E : Enum<E>> enumEntries(entries: Array<E>): EnumEntryList<E> {
        return EnumEntryList(entries)
    }

    /**
     * Squares the field element [t] (five 51-bit limbs, reduced with factor 19) [count] times
     * and writes the result to [fe]. Each 128-bit product is kept as a two-element array.
     */
    @JvmStatic
    fun squareTimes(count: Int, fe: LongArray, t: LongArray) {
        // The limbs are copied into locals before anything is written, so fe may be the same array
        // as t. With count 0, fe simply receives a copy of t.
        var f0 = t[0]
        var f1 = t[1]
        var f2 = t[2]
        var f3 = t[3]
        var f4 = t[4]
        for (step in 0 until count) {
            // Masking with 0xffffffff leaves 19 and 2 as they are. Limb pairs whose indices add to
            // 5 or more land on a multiple of 2^255 and are folded back by a factor of 19.
            // Off-diagonal pairs appear twice in a square, which is why the doubled copies exist.
            val nineteen = 19L and 0xffffffffL
            val f3x19 = f3 * nineteen
            val f4x19 = f4 * nineteen
            val two = 2L and 0xffffffffL
            val f0x2 = f0 * two
            val f1x2 = f1 * two
            val f2x2 = f2 * two
            // Each column is the sum of three 128-bit products: r0 = f0² + 2f1·19f4 + 2f2·19f3, r1
            // = 19f3² + 2f0f1 + 2f2·19f4, r2 = f1² + 2f0f2 + 2f4·19f3, r3 = 19f4² + 2f0f3 + 2f1f2,
            // r4 = f2² + 2f0f4 + 2f1f3.
            val r0 = LongArray(2)
            val f4x2 = two * f4
            MathUtils.multiplyLongs(f0, f0, r0)
            // As read here, multiplyLongs leaves the high word in index 0 and the low word in
            // index 1. The accumulated sum is stored the other way round, low in index 0, and the
            // carry pass below relies on that order.
            val hi0a = r0[0]
            val lo0a = r0[1]
            r0[0] = lo0a
            r0[1] = hi0a
            MathUtils.multiplyLongs(f1x2, f4x19, r0)
            val hi0b = r0[0]
            val lo0b = r0[1]
            val lo0ab = lo0a + lo0b
            r0[0] = lo0ab
            // The carry out of an unsigned 64-bit add is the top bit of (a and b) or ((a or b) and
            // not sum). For a = b = 2^63 the sum is 0 and the carry is 1, which is then added into
            // the high word.
            r0[1] = (((lo0a or lo0b) and lo0ab.inv()) or (lo0a and lo0b)) ushr 63
            val hi0ab = hi0a + hi0b + r0[1]
            r0[0] = hi0ab
            r0[1] = ((hi0a and hi0b) or ((hi0a or hi0b) and hi0ab.inv())) ushr 63
            r0[0] = lo0ab
            r0[1] = hi0ab
            MathUtils.multiplyLongs(f2x2, f3x19, r0)
            val hi0c = r0[0]
            val lo0c = r0[1]
            val lo0abc = lo0ab + lo0c
            r0[0] = lo0abc
            r0[1] = ((lo0ab and lo0c) or ((lo0ab or lo0c) and lo0abc.inv())) ushr 63
            val hi0abc = hi0ab + hi0c + r0[1]
            r0[0] = hi0abc
            r0[1] = (((hi0ab or hi0c) and hi0abc.inv()) or (hi0ab and hi0c)) ushr 63
            r0[0] = lo0abc
            r0[1] = hi0abc
            val r1 = LongArray(2)
            MathUtils.multiplyLongs(f3, f3x19, r1)
            val hi1a = r1[0]
            val lo1a = r1[1]
            r1[0] = lo1a
            r1[1] = hi1a
            MathUtils.multiplyLongs(f0x2, f1, r1)
            val hi1b = r1[0]
            val lo1b = r1[1]
            val lo1ab = lo1a + lo1b
            r1[0] = lo1ab
            r1[1] = ((lo1a and lo1b) or ((lo1a or lo1b) and lo1ab.inv())) ushr 63
            val hi1ab = hi1a + hi1b + r1[1]
            r1[0] = hi1ab
            r1[1] = ((hi1ab.inv() and (hi1a or hi1b)) or (hi1a and hi1b)) ushr 63
            r1[0] = lo1ab
            r1[1] = hi1ab
            MathUtils.multiplyLongs(f2x2, f4x19, r1)
            val hi1c = r1[0]
            val lo1c = r1[1]
            val lo1abc = lo1ab + lo1c
            r1[0] = lo1abc
            r1[1] = ((lo1ab and lo1c) or ((lo1ab or lo1c) and lo1abc.inv())) ushr 63
            val hi1abc = hi1ab + hi1c + r1[1]
            r1[0] = hi1abc
            r1[1] = ((hi1ab and hi1c) or ((hi1c or hi1ab) and hi1abc.inv())) ushr 63
            r1[0] = lo1abc
            r1[1] = hi1abc
            val r2 = LongArray(2)
            MathUtils.multiplyLongs(f1, f1, r2)
            val hi2a = r2[0]
            val lo2a = r2[1]
            r2[0] = lo2a
            r2[1] = hi2a
            MathUtils.multiplyLongs(f0x2, f2, r2)
            val hi2b = r2[0]
            val lo2b = r2[1]
            val lo2ab = lo2a + lo2b
            r2[0] = lo2ab
            r2[1] = ((lo2a and lo2b) or ((lo2a or lo2b) and lo2ab.inv())) ushr 63
            val hi2ab = hi2a + hi2b + r2[1]
            r2[0] = hi2ab
            r2[1] = ((hi2a and hi2b) or ((hi2a or hi2b) and hi2ab.inv())) ushr 63
            r2[0] = lo2ab
            r2[1] = hi2ab
            MathUtils.multiplyLongs(f4x2, f3x19, r2)
            val hi2c = r2[0]
            val lo2c = r2[1]
            val lo2abc = lo2ab + lo2c
            r2[0] = lo2abc
            r2[1] = (((lo2ab or lo2c) and lo2abc.inv()) or (lo2ab and lo2c)) ushr 63
            val hi2abc = hi2ab + hi2c + r2[1]
            r2[0] = hi2abc
            r2[1] = ((hi2ab and hi2c) or ((hi2c or hi2ab) and hi2abc.inv())) ushr 63
            r2[0] = lo2abc
            r2[1] = hi2abc
            val r3 = LongArray(2)
            MathUtils.multiplyLongs(f4, f4x19, r3)
            val hi3a = r3[0]
            val lo3a = r3[1]
            r3[0] = lo3a
            r3[1] = hi3a
            MathUtils.multiplyLongs(f0x2, f3, r3)
            val hi3b = r3[0]
            val lo3b = r3[1]
            val lo3ab = lo3a + lo3b
            r3[0] = lo3ab
            r3[1] = ((lo3a and lo3b) or ((lo3a or lo3b) and lo3ab.inv())) ushr 63
            val hi3ab = hi3a + hi3b + r3[1]
            r3[0] = hi3ab
            r3[1] = ((hi3a and hi3b) or ((hi3a or hi3b) and hi3ab.inv())) ushr 63
            r3[0] = lo3ab
            r3[1] = hi3ab
            MathUtils.multiplyLongs(f1x2, f2, r3)
            val hi3c = r3[0]
            val lo3c = r3[1]
            val lo3abc = lo3ab + lo3c
            r3[0] = lo3abc
            r3[1] = ((lo3ab and lo3c) or ((lo3ab or lo3c) and lo3abc.inv())) ushr 63
            val hi3abc = hi3ab + hi3c + r3[1]
            r3[0] = hi3abc
            r3[1] = ((hi3ab and hi3c) or ((hi3ab or hi3c) and hi3abc.inv())) ushr 63
            r3[0] = lo3abc
            r3[1] = hi3abc
            val r4 = LongArray(2)
            MathUtils.multiplyLongs(f2, f2, r4)
            val hi4a = r4[0]
            val lo4a = r4[1]
            r4[0] = lo4a
            r4[1] = hi4a
            MathUtils.multiplyLongs(f0x2, f4, r4)
            val hi4b = r4[0]
            val lo4b = r4[1]
            val lo4ab = lo4a + lo4b
            r4[0] = lo4ab
            r4[1] = (((lo4b or lo4a) and lo4ab.inv()) or (lo4a and lo4b)) ushr 63
            val hi4ab = hi4a + hi4b + r4[1]
            r4[0] = hi4ab
            r4[1] = (((hi4a or hi4b) and hi4ab.inv()) or (hi4a and hi4b)) ushr 63
            r4[0] = lo4ab
            r4[1] = hi4ab
            MathUtils.multiplyLongs(f1x2, f3, r4)
            val hi4c = r4[0]
            val lo4c = r4[1]
            val lo4abc = lo4ab + lo4c
            r4[0] = lo4abc
            r4[1] = ((lo4ab and lo4c) or ((lo4c or lo4ab) and lo4abc.inv())) ushr 63
            val hi4abc = hi4ab + hi4c + r4[1]
            r4[0] = hi4abc
            r4[1] = ((hi4ab and hi4c) or ((hi4c or hi4ab) and hi4abc.inv())) ushr 63
            r4[0] = lo4abc
            r4[1] = hi4abc

            // Carry propagation back into 51-bit limbs
            val low0 = r0[0]
            val limb0 = low0 and 0x7ffffffffffffL
            // Shifting the 128-bit value right by 51 combines the low word's top 13 bits with the
            // high word shifted left by 13, since 64 - 51 = 13. The result is added into the next
            // column with the same carry test.
            val carry0 = (low0 ushr 51) or (r0[1] shl 13)
            val low1 = r1[0]
            val sum1 = low1 + carry0
            val high1 = r1[1] + (((low1 and carry0) or ((carry0 or low1) and sum1.inv())) ushr 63)
            r1[0] = sum1
            r1[1] = high1
            val limb1 = sum1 and 0x7ffffffffffffL
            val carry1 = (high1 shl 13) or (sum1 ushr 51)
            val low2 = r2[0]
            val sum2 = low2 + carry1
            val high2 = r2[1] + (((low2 and carry1) or ((carry1 or low2) and sum2.inv())) ushr 63)
            r2[0] = sum2
            r2[1] = high2
            // f2 can be replaced here because every product for this step has already been formed.
            // f0, f1, f3 and f4 are likewise replaced only after the last multiply.
            f2 = sum2 and 0x7ffffffffffffL
            val carry2 = (high2 shl 13) or (sum2 ushr 51)
            val low3 = r3[0]
            val sum3 = low3 + carry2
            val high3 = r3[1] + (((low3 and carry2) or ((low3 or carry2) and sum3.inv())) ushr 63)
            r3[0] = sum3
            r3[1] = high3
            val carry3 = (high3 shl 13) or (sum3 ushr 51)
            val low4 = r4[0]
            val sum4 = low4 + carry3
            val high4 = r4[1] + (((low4 and carry3) or ((low4 or carry3) and sum4.inv())) ushr 63)
            r4[0] = sum4
            r4[1] = high4
            // The carry out of the top limb stands for a multiple of 2^255, so it re-enters at
            // limb 0 multiplied by 19. The part of that sum above 51 bits moves into limb 1, which
            // is not masked and may sit slightly above 51 bits.
            val wrapped = ((high4 shl 13) or (sum4 ushr 51)) * nineteen + limb0
            f0 = wrapped and 0x7ffffffffffffL
            f1 = (wrapped ushr 51) + limb1
            f4 = sum4 and 0x7ffffffffffffL
            f3 = sum3 and 0x7ffffffffffffL
        }
        fe[0] = f0
        fe[1] = f1
        fe[2] = f2
        fe[3] = f3
        fe[4] = f4
    }

    // Multiplies a and b as polynomials over GF(2), reduced modulo mpo.
    @JvmStatic
    fun gf2Multiply(a: Int, b: Int, mpo: Int): Int {
        // Both operands are reduced first, so inputs of any degree are accepted. A zero second
        // operand short-circuits to 0.
        var x = gf2Modulo(a, mpo)
        val y = gf2Modulo(b, mpo)
        if (y == 0) {
            return 0
        }
        var z = 0
        // deg is the leading bit of mpo; when the shifted multiplicand reaches it, an xor with mpo
        // removes that term. For a = 3, b = 3, mpo = 7: z becomes 3, yi 6 reduces to 1, then z
        // becomes 3 xor 1 = 2, so (x+1)² = x modulo x²+x+1.
        val deg = 1 shl log2Floor(mpo)
        var yi = y
        var i = x
        while (i != 0) {
            // Tests the low bit of the remaining multiplier; each set bit xors the current shifted
            // multiplicand into z.
            if (((i and 1) and 0x01) == 1) {
                z = z xor yi
            }
            i = i ushr 1
            yi = yi shl 1
            if (yi >= deg) yi = yi xor mpo
        }
        return z
    }

    // Remainder of z_gf2n divided by mpo as polynomials over GF(2).
    @JvmStatic
    fun gf2Modulo(z_gf2n: Int, mpo: Int): Int {
        // A zero modulus prints a message to standard error and returns 0 instead of throwing.
        if (mpo == 0) {
            System.err.println("Error: to be divided by 0")
            return 0
        }
        var x = z_gf2n
        // Each pass clears the leading bit of x by xoring mpo aligned under it; for 5 mod 3, 5 xor
        // 6 = 3, then 3 xor 3 = 0. Zero has index -1, which ends the loop.
        while (log2Floor(x) >= log2Floor(mpo)) {
            x = x xor (mpo shl (log2Floor(x) - log2Floor(mpo)))
        }
        return x
    }

    /**
     * Returns the payload unchanged.
     */
    override fun adapt(input: Payload?): Any? {
        return input
    }
}
