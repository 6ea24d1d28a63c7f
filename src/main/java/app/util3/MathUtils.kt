/*
 * Collects unrelated static helpers behind a Firebase ComponentFactory. Most of the companion does
 * arithmetic on binary polynomials held in LongArrays. add XORs two elements. multiply runs
 * multiplyExpanded, which splits operands into 49-bit limbs with expand, forms carry-less limb
 * products with multiplyWord and combines them Karatsuba style, and then calls reduce. squareN
 * chains square and reduce. Reduced elements take four words, with only bit 0 of the fourth kept.
 * The remaining helpers compute unsigned 128-bit products, camera rotations, a fragment tag and
 * chunked writes into a ktor Output.
 */
package app.util3

import androidx.fragment.app.Fragment
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import app.deps.SessionDependency
import io.ktor.utils.io.core.writeFully
import io.ktor.utils.io.core.Output as OutputBuilder
import app.io.buffer.WriteBuffers
import app.logging.Logger
import app.sessions.SessionComponent
import app.types.TypeToken
import app.types.impl.ClassTypeToken
import org.bouncycastle.math.raw.Interleave

public class MathUtils : ComponentFactory<Any> {

    /**
     * Each call pulls SessionDependency from the container and wraps it in a new SessionComponent.
     */
    override fun create(container: ComponentContainer): Any =
        SessionComponent(container.get(SessionDependency::class.java))

    public companion object {

        // adds two binary field elements of seven limbs
        @JvmStatic
        public fun add(x: LongArray, y: LongArray, z: LongArray) {
            // XOR is addition when coefficients are bits, so no carries arise. z may be the same
            // array as x or y, because each slot is read before it is written.
            z[0] = x[0] xor y[0]
            z[1] = x[1] xor y[1]
            z[2] = x[2] xor y[2]
            z[3] = x[3] xor y[3]
            z[4] = x[4] xor y[4]
            z[5] = x[5] xor y[5]
            val x6 = x[6]
            z[6] = y[6] xor x6
        }

        /**
         * An amount in the smallest unit priced: amount / base^decimals * price, e.g. 1,500,000 at
         * 6 decimals and a price of 2 gives 3. Dividing by a power of ten always terminates.
         */
        @JvmStatic
        public fun scale(base: java.math.BigDecimal, decimals: Int, amount: java.math.BigDecimal, price: java.math.BigDecimal): java.math.BigDecimal =
            amount.divide(base.pow(decimals)).multiply(price)

        // Only ClassTypeToken receivers work; any other TypeToken throws ClassCastException. The
        // result is the JVM binary name, so nested classes contain '$'.
        @JvmStatic
        public fun TypeToken.className(): String = (this as ClassTypeToken).type.name

        @JvmStatic
        public fun getRelativeImageRotation(
            destRotationDegrees: Int,
            sourceRotationDegrees: Int,
            isOppositeFacing: Boolean
        ): Int {
            // For source 90 and dest 270, the opposite-facing case gives (90 - 270 + 360) % 360 =
            // 180 and the same-facing case gives (90 + 270) % 360 = 0. The added 360 keeps the
            // result non-negative when both inputs lie in 0..359.
            val result = if (isOppositeFacing) {
                (sourceRotationDegrees - destRotationDegrees + 360) % 360
            } else {
                (sourceRotationDegrees + destRotationDegrees) % 360
            }
            // The message string is only built when this log level is enabled for the tag.
            if (Logger.isEnabled(2, "CameraOrientationUtil")) {
                Logger.debug(
                    "CameraOrientationUtil",
                    "getRelativeImageRotation: destRotationDegrees=$destRotationDegrees" +
                        ", sourceRotationDegrees=$sourceRotationDegrees" +
                        ", isOppositeFacing=$isOppositeFacing, result=$result"
                )
            }
            return result
        }

        // splits four 64-bit words into 49-bit limbs
        @JvmStatic
        public fun expand(x: LongArray, z: LongArray) {
            val x0 = x[0]
            val x1 = x[1]
            val x2 = x[2]
            val x3 = x[3]
            z[0] = x0 and 0x1ffffffffffffL
            z[1] = ((x0 ushr 49) xor (x1 shl 15)) and 0x1ffffffffffffL
            z[2] = ((x1 ushr 34) xor (x2 shl 30)) and 0x1ffffffffffffL
            // Limb 0 takes bits 0..48, limb 1 bits 49..97 and limb 2 bits 98..146. z[3] is left
            // unmasked and takes x2 from bit 19 upward joined with the low 19 bits of x3.
            z[3] = (x2 ushr 19) xor (x3 shl 45)
        }

        // Karatsuba style carry-less product into eight words
        @JvmStatic
        public fun multiplyExpanded(x: LongArray, y: LongArray, zz: LongArray) {
            // zz must be all zeros on entry, because multiplyWord XORs into it rather than
            // assigning; multiply passes a freshly allocated array.
            val a = LongArray(4)
            val b = LongArray(4)
            expand(x, a)
            expand(y, b)
            multiplyWord(a[0], b[0], zz, 0)
            multiplyWord(a[1], b[1], zz, 1)
            multiplyWord(a[2], b[2], zz, 2)
            multiplyWord(a[3], b[3], zz, 3)
            // Until the repacking below, each zz slot holds one 49-bit limb position, and every
            // multiplyWord call touches two adjacent slots.
            for (i in 5 downTo 1) {
                zz[i] = zz[i] xor zz[i - 1]
            }
            multiplyWord(a[0] xor a[1], b[0] xor b[1], zz, 1)
            multiplyWord(a[2] xor a[3], b[2] xor b[3], zz, 3)
            for (i in 7 downTo 2) {
                zz[i] = zz[i] xor zz[i - 2]
            }
            val c0 = a[0] xor a[2]
            val c1 = a[1] xor a[3]
            val d0 = b[0] xor b[2]
            val d1 = b[1] xor b[3]
            multiplyWord(c0 xor c1, d0 xor d1, zz, 3)
            val t = LongArray(3)
            multiplyWord(c0, d0, t, 0)
            multiplyWord(c1, d1, t, 1)
            val t0 = t[0]
            val t1 = t[1]
            val t2 = t[2]
            val z2 = zz[2] xor t0
            zz[2] = z2
            val z3 = zz[3] xor (t0 xor t1)
            zz[3] = z3
            val z4 = zz[4] xor (t2 xor t1)
            zz[4] = z4
            val z5 = zz[5] xor t2
            zz[5] = z5
            val z0 = zz[0]
            val z1 = zz[1]
            val z6 = zz[6]
            val z7 = zz[7]
            // Limb k starts at bit 49k. For example, limb 3 starts at bit 147 = 2·64 + 19, so it
            // appears as z3 shl 19 in word 2 and z3 ushr 45 in word 3. Limb 5, at bit 245 = 3·64 +
            // 53, is split across words 3 and 4 in the same way.
            zz[0] = z0 xor (z1 shl 49)
            zz[1] = (z1 ushr 15) xor (z2 shl 34)
            zz[2] = (z2 ushr 30) xor (z3 shl 19)
            zz[3] = (z3 ushr 45) xor (z4 shl 4) xor (z5 shl 53)
            zz[4] = (z4 ushr 60) xor (z6 shl 38) xor (z5 ushr 11)
            zz[5] = (z6 ushr 26) xor (z7 shl 23)
            zz[6] = z7 ushr 41
            zz[7] = 0L
        }

        // carry-less product of two 49-bit limbs, xored into z at zOff
        @JvmStatic
        public fun multiplyWord(x: Long, y: Long, z: LongArray, zOff: Int) {
            // u[k] is the carry-less product of y with k for k = 0..7; for example, u[3] = (y shl
            // 1) xor y and u[7] = u[6] xor y.
            val u = LongArray(8)
            u[1] = y
            u[2] = y shl 1
            u[3] = u[2] xor y
            val y3 = u[3]
            u[4] = y shl 2
            u[5] = u[4] xor y
            u[6] = y3 shl 1
            u[7] = u[6] xor y
            val j = x.toInt()
            val first = u[j and 7]
            // The low six bits of x are handled here as two 3-bit digits. The loop then covers
            // three 15-bit groups at shifts 36, 21 and 6, so only bits 0..50 of x contribute.
            var lo = (u[(j ushr 3) and 7] shl 3) xor first
            var hi = 0L
            var shift = 36
            do {
                val bits = (x ushr shift).toInt()
                val g = u[bits and 7] xor (u[(bits ushr 3) and 7] shl 3) xor (u[(bits ushr 6) and 7] shl 6) xor
                    (u[(bits ushr 9) and 7] shl 9) xor (u[(bits ushr 12) and 7] shl 12)
                lo = lo xor (g shl shift)
                // JVM shift counts are taken modulo 64, so ushr -36 shifts by 28 and catches the
                // bits of g that shifted past the top of lo.
                hi = hi xor (g ushr -shift)
                shift -= 15
            } while (shift > 0)
            // For x = 3 and y = 5, first = u[3] = 10 xor 5 = 15, the loop adds nothing, and 15 is
            // XORed into z[zOff]. Product bits from 49 upward go into z[zOff + 1].
            z[zOff] = z[zOff] xor (0x1ffffffffffffL and lo)
            z[zOff + 1] = z[zOff + 1] xor ((lo ushr 49) xor (hi shl 15))
        }

        @JvmStatic
        public fun square(x: LongArray, zz: LongArray) {
            // Squaring a binary polynomial only spreads its bits (bit i moves to bit 2i), because
            // cross terms cancel. The fourth word contributes only bit 0, which becomes bit 384,
            // bit 0 of zz[6]. zz[7] is not written.
            Interleave.expand64To128(x[0], zz, 0)
            Interleave.expand64To128(x[1], zz, 2)
            Interleave.expand64To128(x[2], zz, 4)
            zz[6] = x[3] and 1L
        }

        // full 128-bit product, high word first
        @JvmStatic
        public fun multiplyFullInto(x: Long, y: Long, output: LongArray) {
            // For x = y = 2^32, xHi = yHi = 1 and every other half is 0, so the high word is 1 and
            // x * y wraps to a low word of 0, giving 2^64. mid cannot overflow as an unsigned
            // value, because (2^32 − 1)^2 + 2^32 − 1 < 2^64.
            val xLo = x and 0xffffffffL
            val xHi = x ushr 32
            val yLo = y and 0xffffffffL
            val yHi = y ushr 32
            val mid = yLo * xHi + ((xLo * yLo) ushr 32)
            output[0] = xHi * yHi + (mid ushr 32) + ((xLo * yHi + (0xffffffffL and mid)) ushr 32)
            output[1] = x * y
        }

        @JvmStatic
        public fun multiplyFull(x: Long, y: Long): LongArray {
            val result = LongArray(2)
            multiplyFullInto(x, y, result)
            return result
        }

        @JvmStatic
        public fun multiply(x: LongArray, y: LongArray, z: LongArray) {
            // The fresh array satisfies multiplyExpanded's requirement that its output starts
            // zeroed.
            val tt = LongArray(8)
            multiplyExpanded(x, y, tt)
            reduce(tt, z)
        }

        @JvmStatic
        fun msg(f: Fragment): String {
            // Fragment's hashCode is identity-based, so the tag distinguishes instances of the
            // same class.
            return f::class.java.simpleName + "_" + f.hashCode()
        }

        @JvmStatic
        public fun reduce(xx: LongArray, z: LongArray) {
            // All seven input words are read into locals before z is written, so z may share
            // storage with xx. xx[7] is never read.
            val x0 = xx[0]
            val x1 = xx[1]
            val x2 = xx[2]
            val x3 = xx[3]
            val x4 = xx[4]
            val x5 = xx[5]
            val x6 = xx[6]
            // Words 6 and 5 are first folded into t4 and t3 by shifted XORs, and the part of t3
            // above its lowest bit is then folded into words 0 and 1. Only bit 0 of the top word
            // survives into z[3].
            val t4 = x4 xor (x6 ushr 50)
            val t3 = x3 xor ((x6 ushr 1) xor (x6 shl 14)) xor (x5 ushr 50)
            val t = t3 ushr 1
            z[0] = x0 xor (t4 shl 63) xor t xor (t shl 15)
            z[1] = (t3 ushr 50) xor (x1 xor (x5 shl 63) xor ((t4 ushr 1) xor (t4 shl 14)))
            z[2] = x2 xor (x6 shl 63) xor ((x5 ushr 1) xor (x5 shl 14)) xor (t4 ushr 50)
            z[3] = 1L and t3
        }

        // squares x n times in a row
        @JvmStatic
        public fun squareN(n: Int, x: LongArray, z: LongArray) {
            // The squaring before the loop means n of 1, 0 or any negative value still squares
            // exactly once; for n = 3, --count runs the loop at 2 and 1, giving three squarings in
            // total.
            val tt = LongArray(8)
            square(x, tt)
            reduce(tt, z)
            var count = n
            while (--count > 0) {
                square(z, tt)
                reduce(tt, z)
            }
        }

        @JvmStatic
        public fun surfaceRotationToDegrees(r: Int): Int = when (r) {
            0 -> 0
            1 -> 90
            2 -> 180
            3 -> 270
            else -> throw IllegalArgumentException("Unsupported surface rotation: $r")
        }

        @JvmStatic
        public fun writeFully(builder: OutputBuilder, src: ByteArray, offset: Int, length: Int) {
            var off = offset
            var remaining = length
            // Each pass copies as many bytes as the current buffer has room for and then requests
            // the next buffer, so src[offset until offset + length] can span several buffers. A
            // length of 0 still prepares one buffer and copies nothing.
            var buffer = WriteBuffers.prepareHead(builder, 1, null)
            try {
                while (true) {
                    val count = Math.min(remaining, buffer.limit - buffer.writePosition)
                    buffer.writeFully(src, off, count)
                    off += count
                    remaining -= count
                    if (remaining <= 0) {
                        return
                    }
                    buffer = WriteBuffers.prepareHead(builder, 1, buffer)
                }
            } finally {
                // finishWrite runs both on the normal return and when a write throws.
                builder.finishWrite()
            }
        }

        /**
         * The unsigned 128-bit product of [a] and [b]: the high word into out[0], the low word into out[1]
         * (app.adapters.CryptoMath's field squaring adds these pairs with carries).
         */
        @JvmStatic
        public fun multiplyLongs(a: Long, b: Long, out: LongArray) {
            // The signed high word, corrected for each operand read as unsigned.
            out[0] = Math.multiplyHigh(a, b) + ((a shr 63) and b) + ((b shr 63) and a)
            // For a = -1 and b = 2, multiplyHigh gives -1 and the correction adds 2, so the high
            // word is 1 and the low word is 0xFFFF_FFFF_FFFF_FFFE, which equals (2^64 − 1) · 2.
            out[1] = a * b
        }
    }
}
