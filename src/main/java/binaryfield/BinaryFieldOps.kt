package binaryfield

import okio.Buffer
import org.bouncycastle.math.raw.Interleave
import java.io.EOFException

/**
 * Field elements are two words holding 113 bits, 64 in word 0 and 49 in word 1. Unreduced products
 * use four words.
 */
object BinaryFieldOps {

    /** result[0..3] = a[0..3] ^ b[0..3]. Always 4 words. */
    @JvmStatic
    fun xor(a: LongArray, b: LongArray, result: LongArray) {
        result[0] = a[0] xor b[0]
        result[1] = a[1] xor b[1]
        result[2] = a[2] xor b[2]
        result[3] = a[3] xor b[3]
    }

    /** Return true if all elements in a and b are equal. */
    @JvmStatic
    fun arrayEquals(a: IntArray, b: IntArray): Boolean {
        if (a.size != b.size) return false
        var result = true
        // Every element is compared even after a mismatch, so the loop always runs size times.
        for (i in a.indices.reversed()) result = result and (a[i] == b[i])
        return result
    }

    /** Computes the unreduced product of a and b into the four words of result. */
    @JvmStatic
    fun multiply(a: LongArray, b: LongArray, result: LongArray) {
        // Karatsuba multiplication
        val mask = 0x01FFFFFFFFFFFFFFL
        val a0 = a[0] and mask
        // a1 holds bits 57 to 113 of a: the top 7 bits of a[0] below a[1] shifted up by 7. Each
        // half then fits the 57-bit chunk multiplier.
        val a1 = ((a[1] shl 7) xor (a[0] ushr 57)) and mask
        val b0 = b[0] and mask
        val b1 = ((b[1] shl 7) xor (b[0] ushr 57)) and mask

        val h = LongArray(6)
        multiplyChunk(a0, b0, h, 0)
        multiplyChunk(a1, b1, h, 2)
        // Middle term (a0+a1)(b0+b1). In characteristic 2, addition and subtraction are both xor.
        multiplyChunk(a0 xor a1, b0 xor b1, h, 4)

        val r = h[1] xor h[2]
        val z0 = h[0]
        val z3 = h[3]
        // z0..z3 are 57-bit limbs at bit offsets 0, 57, 114 and 171. z1 and z2 take the middle
        // product minus the outer products, plus the overlap r.
        val z1 = h[4] xor z0 xor r
        val z2 = r xor (h[5] xor z3)

        // Repack limbs into 64-bit words. The shifts come from 114 - 64 = 50 and 171 - 128 = 43.
        result[0] = z0 xor (z1 shl 57)
        result[1] = (z1 ushr 7) xor (z2 shl 50)
        result[2] = (z2 ushr 14) xor (z3 shl 43)
        result[3] = z3 ushr 21
    }

    /** Carry-less product of two 57-bit values, stored as two 57-bit limbs in z[zOff] and z[zOff + 1]. */
    @JvmStatic
    fun multiplyChunk(a: Long, b: Long, z: LongArray, zOff: Int) {
        // u[k] is the carry-less product k*b for every 3-bit k. With b under 2^57, u[7] stays
        // under 2^60.
        val u = LongArray(8)
        u[1] = b
        u[2] = u[1] shl 1
        u[3] = u[2] xor b
        u[4] = u[2] shl 1
        u[5] = u[4] xor b
        u[6] = u[3] shl 1
        u[7] = u[6] xor b

        // The start value covers bits 0..2 of a. The loop covers bits 3..56 in 9-bit windows at s
        // = 48, 39, ..., 3, so a must stay under 2^57.
        var z0 = u[(a and 7).toInt()]
        var z1 = 0L
        var s = 48

        do {
            val u_i = (a ushr s).toInt()
            val v = u[u_i and 7] xor
                    (u[(u_i ushr 3) and 7] shl 3) xor
                    (u[(u_i ushr 6) and 7] shl 6)
            z0 = z0 xor (v shl s)
            // ushr -s shifts by 64 - s, moving the bits of v that passed bit 63 into the high
            // word.
            z1 = z1 xor (v ushr -s)
            s -= 9
        } while (s > 0)

        z[zOff] = z0 and 0x01FFFFFFFFFFFFFFL
        // When bit 56 of b is set, u[k] shl 6 loses bit 64 for windows whose top 3-bit group has
        // bit 2 set. The mask picks bits 11, 20, ..., 56 of a, and ushr 8 puts each lost bit at s
        // in z1. Shifting by 7 makes the high limb start at bit 57.
        z[zOff + 1] = ((((a and 0x0100804020100800L and ((b shl 7) shr 63)) ushr 8) xor z1) shl 7) xor (z0 ushr 57)
    }

    /** Writes the unreduced square of a into the four words of result. */
    @JvmStatic
    fun square(a: LongArray, result: LongArray) {
        Interleave.expand64To128(a[0], result, 0)
        Interleave.expand64To128(a[1], result, 2)
    }

    /** result = a * b, reduced. */
    @JvmStatic
    fun multiplyMod(a: LongArray, b: LongArray, result: LongArray) {
        val mult = LongArray(4)
        // The separate four-word scratch lets result be the same array as a or b.
        multiply(a, b, mult)
        reduce(mult, result)
    }

    /** Copies up to length bytes from source into sink at offset and returns how many were copied. */
    @JvmStatic
    fun readUpTo(
        source: Buffer,
        sink: ByteArray,
        offset: Int,
        length: Int
    ): Int {
        var copied = 0
        while (copied < length) {
            val read = source.read(sink, offset + copied, length - copied)
            if (read <= 0) break
            copied += read
        }
        // Bytes actually copied; less than length when the source ran short.
        return copied
    }

    /** Copies exactly byteCount bytes from source into out; fails when the source runs out first. */
    @JvmStatic
    fun readExactly(
        source: Buffer,
        out: ByteArray,
        byteCount: Int
    ) {
        var offset = 0
        while (offset < byteCount) {
            val read = source.read(out, offset, byteCount - offset)
            if (read == -1) throw EOFException()
            offset += read
        }
    }

    /** Reduces the four words of a modulo X^113 + X^9 + 1 into the two words of result. */
    @JvmStatic
    fun reduce(a: LongArray, result: LongArray) {
        val mask = 0x0001FFFFFFFFFFFFL
        val a3 = a[3]
        // X^113 = X^9 + 1, so bit 113+k folds to bits k and 9+k. Word 3 starts at bit 192 = 113 +
        // 79, landing at bits 79 and 88: shl 15 and shl 24 put them into word 1, and ushr 49 and
        // ushr 40 carry the overflow into word 2.
        var x_02 = a[2] xor ((a3 ushr 40) xor (a3 ushr 49))
        var x_01 = a[1] xor ((a3 shl 15) xor (a3 shl 24)) xor
                ((x_02 ushr 40) xor (x_02 ushr 49))
        // Word 2 (bit 128 = 113 + 15) folds the same way into words 0 and 1. It is done after word
        // 3 so the bits folded into it are included.
        var x_00 = a[0] xor ((x_02 shl 15) xor (x_02 shl 24))

        // Bits at 113 and above that remain in word 1 after both folds.
        val mysteryBitsHigh = x_01 ushr 49

        // These at most 15 bits fold to bits k and 9+k of word 0.
        result[0] = x_00 xor mysteryBitsHigh xor (mysteryBitsHigh shl 9)
        result[1] = x_01 and mask
    }

    /** Squares a, reducing after each step, iterations times (at least once). */
    @JvmStatic
    fun squareRepeated(iterations: Int, a: LongArray, result: LongArray) {
        // result may be the same array as a, because each step squares into mult first.
        val mult = LongArray(4)
        square(a, mult)
        reduce(mult, result)

        // Runs iterations - 1 more times, so a count of 3 squares three times. Counts below 1
        // still square once.
        for (i in iterations - 1 downTo 1) {
            square(result, mult)
            reduce(mult, result)
        }
    }


}
