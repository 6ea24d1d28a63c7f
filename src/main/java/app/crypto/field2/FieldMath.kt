/*
 * Implements carry-less arithmetic on binary polynomials stored as little-endian arrays of 64-bit
 * words, with reduced elements of 239 bits in four words (3 × 64 + 47). multiply splits its
 * operands into 60-bit limbs with repack, combines nine multiplyWord products Karatsuba-style and
 * packs the result into eight words, which reduce then folds to four. Squaring uses spread in
 * place of the multiply. Every arithmetic routine writes into an array the caller supplies.
 */
package app.crypto.field2

import app.bits.SharedUtils
import com.google.gson.JsonPrimitive as EvmDataGateway
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance as PriceAlertRvModelMapper
import kotlin.reflect.jvm.internal.impl.types.Variance as SwapSettings
import java.security.MessageDigest
import java.util.Locale

class FieldMath() {
    constructor(flag: Int) : this()

    companion object {
        /**
         * res = a XOR b, word by word over eight words.
         */
        @JvmStatic
        fun xorInto(a: LongArray, b: LongArray, res: LongArray) {
            res[0] = a[0] xor b[0]
            res[1] = a[1] xor b[1]
            res[2] = a[2] xor b[2]
            res[3] = a[3] xor b[3]
            res[4] = a[4] xor b[4]
            res[5] = a[5] xor b[5]
            res[6] = a[6] xor b[6]
            res[7] = a[7] xor b[7]
        }

        @JvmStatic
        fun toDirection(settings: SwapSettings) = when (settings.ordinal) {
            0 -> PriceAlertRvModelMapper.INV
            1 -> PriceAlertRvModelMapper.IN
            2 -> PriceAlertRvModelMapper.OUT
            else -> throw NoWhenBranchMatchedException()
        }


        /**
         * Splits four 64-bit words into 60-bit limbs.
         */
        @JvmStatic
        fun repack(xx: LongArray, res: LongArray) {
            val x0 = xx[0]
            val x1 = xx[1]
            val x2 = xx[2]
            val x3 = xx[3]
            // res[0] takes input bits 0–59, res[1] bits 60–119 and res[2] bits 120–179. res[3] is
            // not masked and takes bits 180 and up, which fits in 60 bits only for inputs under
            // 240 bits, as reduced elements are.
            res[0] = x0 and 0x0FFFFFFFFFFFFFFFL
            res[1] = (x0 ushr 60) xor (x1 shl 4) and 0x0FFFFFFFFFFFFFFFL
            res[2] = (x1 ushr 56) xor (x2 shl 8) and 0x0FFFFFFFFFFFFFFFL
            res[3] = (x2 ushr 52) xor (x3 shl 12)
        }

        /**
         * res = a * b as binary polynomials; a and b have four words, res has eight.
         */
        @JvmStatic
        fun multiply(a: LongArray, b: LongArray, res: LongArray) {
            // multiplyWord XORs into res, so the caller must pass res zeroed, as multiplyAndReduce
            // does.
            val aa = LongArray(4)
            val bb = LongArray(4)
            repack(a, aa)
            repack(b, bb)
            multiplyWord(aa[0], bb[0], res, 0)
            multiplyWord(aa[1], bb[1], res, 1)
            multiplyWord(aa[2], bb[2], res, 2)
            multiplyWord(aa[3], bb[3], res, 3)
            // The loop runs downward so that each res[i] is combined with the old res[i - 1]; the
            // stride-2 pass below relies on the same order.
            for (i in 5 downTo 1) res[i] = res[i] xor res[i - 1]
            multiplyWord(aa[0] xor aa[1], bb[0] xor bb[1], res, 1)
            multiplyWord(aa[2] xor aa[3], bb[2] xor bb[3], res, 3)
            for (i in 7 downTo 2) res[i] = res[i] xor res[i - 2]

            val a0: Long = aa[0]
            val a1: Long = aa[1]
            val a2: Long = aa[2]
            val a3: Long = aa[3]
            val b0: Long = bb[0]
            val b1: Long = bb[1]
            val b2: Long = bb[2]
            val b3: Long = bb[3]
            multiplyWord((a0 xor a2) xor (a1 xor a3), (b0 xor b2) xor (b1 xor b3), res, 3)

            val z = LongArray(3)
            multiplyWord(a0 xor a2, b0 xor b2, z, 0)
            multiplyWord(a1 xor a3, b1 xor b3, z, 1)
            val r2: Long = z[0] xor res[2]
            res[2] = r2
            val r3: Long = res[3] xor (z[0] xor z[1])
            res[3] = r3
            val r4: Long = res[4] xor (z[2] xor z[1])
            res[4] = r4
            val r5: Long = res[5] xor z[2]
            res[5] = r5
            val r0 = res[0]
            val r1 = res[1]
            val r6 = res[6]
            val r7 = res[7]
            // The words here sit 60 bits apart. For example, limb 1 starts at bit 60, so its low 4
            // bits go into word 0 and r1 ushr 4 goes into word 1.
            res[0] = r0 xor (r1 shl 60)
            res[1] = r1 ushr 4 xor (r2 shl 56)
            res[2] = r2 ushr 8 xor (r3 shl 52)
            res[3] = r3 ushr 12 xor (r4 shl 48)
            res[4] = r4 ushr 16 xor (r5 shl 44)
            res[5] = r5 ushr 20 xor (r6 shl 40)
            res[6] = r6 ushr 24 xor (r7 shl 36)
            res[7] = r7 ushr 28
        }

        /**
         * c[ci], c[ci + 1] ^= a * b for 60-bit words.
         */
        @JvmStatic
        fun multiplyWord(a: Long, b: Long, c: LongArray, ci: Int) {
            val u = LongArray(8)
            u[1] = b
            u[2] = u[1] shl 1
            u[3] = u[2] xor b
            u[4] = b shl 2
            u[5] = u[4] xor b
            u[6] = u[3] shl 1
            u[7] = u[6] xor b

            var j = a.toInt()
            var g = u[j and 7] xor (u[j ushr 3 and 7] shl 3)
            var h = 0L
            var k = 54
            // a is read in six-bit windows: bits 0–5 first, then k = 54, 48, …, 6. Kotlin uses
            // only the low six bits of a Long shift count, so ushr -k is ushr (64 - k), and h
            // collects the bits that shl k pushes past bit 63.
            do {
                j = (a ushr k).toInt()
                val f = u[j and 7] xor (u[j ushr 3 and 7] shl 3)
                g = g xor (f shl k)
                h = h xor (f ushr -k)
                k -= 6
            } while (k > 0)

            // The low 60 bits of the product go to c[ci] and the rest to c[ci + 1]. The mask from
            // (b shl 4) shr 63 is all ones only when bit 59 of b is set, and it then adds a's bits
            // 5, 11, …, 59, which restores the bits the table entries lose past bit 63.
            c[ci] = c[ci] xor (g and 0x0FFFFFFFFFFFFFFFL)
            c[ci + 1] =
                c[ci + 1] xor ((((a and 0x0820820820820820L and ((b shl 4) shr 63)) ushr 5) xor h) shl 4) xor (g ushr 60)
        }

        /**
         * Spreads the bits of the four-word value x into the eight-word z (squaring before reduction).
         */
        @JvmStatic
        fun spread(x: LongArray, z: LongArray) {
            SharedUtils.deinterleaveInto(0, x[0], z)
            SharedUtils.deinterleaveInto(2, x[1], z)
            SharedUtils.deinterleaveInto(4, x[2], z)
            z[6] = SharedUtils.interleaveBits(x[3].toInt()).toLong()
            // For a reduced x, the upper 15 bits of x[3] spread to at most 30 bits, so the 32-bit
            // mask keeps all of them.
            z[7] = SharedUtils.spreadBits((x[3] ushr 32).toInt()).toLong() and 0x00000000FFFFFFFFL
        }

        @JvmStatic
        fun <T> arrayIterator(array: Array<T>): Iterator<T> = array.iterator()

        /**
         * res = a * b, reduced to four words.
         */
        @JvmStatic
        fun multiplyAndReduce(a: LongArray, b: LongArray, res: LongArray) {
            val product = LongArray(8)
            multiply(a, b, product)
            reduce(product, res)
        }

        @JvmStatic
        fun toKey(enum: Enum<*>): EvmDataGateway = EvmDataGateway(enum.toString().lowercase(Locale.getDefault()))


        @JvmStatic
        fun fromName(name: String): EvmDataGateway = EvmDataGateway(name)


        /**
         * Reduces the eight-word value z into the four-word x.
         */
        @JvmStatic
        fun reduce(z: LongArray, x: LongArray) {
            // Bits at position 239 and up are folded down with x^239 = x^158 + 1, which moves each
            // bit down both by 239 and by 81. For example, z7 ushr 47 and z7 shl 17 are the move
            // by 239. All inputs are read into locals first, so x may be the same array as z.
            val z0 = z[0]
            val z1 = z[1]
            val z2 = z[2]
            val z3 = z[3]
            val z4 = z[4]
            val z5 = z[5]
            val z6 = z[6]
            val z7 = z[7]
            val t6 = z6 xor (z7 ushr 17)
            val t5 = z5 xor (z7 shl 47) xor (t6 ushr 17)
            val t4 = z4 xor (z7 ushr 47) xor (t6 shl 47) xor (t5 ushr 17)
            val t3 = z3 xor (z7 shl 17) xor (t6 ushr 47) xor (t5 shl 47) xor (t4 ushr 17)
            // t holds bits 239–255 still left in word 3; they fold to bit 0 and to bit 158, which
            // is t shl 30 within word 2.
            val t = t3 ushr 47
            x[0] = z0 xor (t4 shl 17) xor t
            x[1] = z1 xor (t5 shl 17) xor (t4 ushr 47)
            x[2] = (t shl 30) xor (z2 xor (t6 shl 17) xor (t5 ushr 47) xor (t4 shl 47))
            x[3] = 0x00007FFFFFFFFFFFL and t3
        }

        /**
         * SHA-512 of the first length bytes of rawData, or of all of it when bit 4 of flags is set.
         */
        @JvmStatic
        fun sha512(length: Int, rawData: ByteArray, flags: Int): ByteArray {
            // When the flag is clear, length must not exceed rawData.size, or update throws.
            val len = if (flags and 4 != 0) rawData.size else length
            val dst = ByteArray(64)
            with(MessageDigest.getInstance("SHA-512")) {
                update(rawData, 0, len)
                digest(dst, 0, dst.size)
            }
            return dst
        }

        /**
         * z = x * x, reduced to four words.
         */
        @JvmStatic
        fun square(x: LongArray, z: LongArray) {
            val spreaded = LongArray(8)
            spread(x, spreaded)
            reduce(spreaded, z)
        }

        /**
         * Squares x n times into z.
         */
        @JvmStatic
        fun squareN(n: Int, x: LongArray, z: LongArray) {
            // n = 3 squares three times, while an n of 0 or less still squares once. Because
            // spreaded is a separate buffer, z may be x.
            var count = n
            val spreaded = LongArray(8)
            spread(x, spreaded)
            reduce(spreaded, z)
            while (--count > 0) {
                spread(z, spreaded)
                reduce(spreaded, z)
            }
        }
    }
}
