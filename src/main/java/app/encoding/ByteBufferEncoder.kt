/*
 * Acts as a Glide encoder that writes a ByteBuffer to a file, and as a component factory that
 * wraps a Dependency taken from a container. Its companion gathers unrelated static helpers:
 * argument checks, a comma-separated placeholder builder, a SetBuilder finisher, hash smearing and
 * binary-field arithmetic. The field routines chain together: multiply calls implMultiply, which
 * calls implMulw three times, then reduce. squareN alternates expand64To128 and reduce. Scratch
 * arrays passed in are overwritten, and every array must be as long as the indexes each routine
 * writes.
 */
package app.encoding

import android.util.Log
import bits.Bits
import collections.SetBuilder
import components.ComponentContainer
import components.ComponentFactory
import dependency.Dependency
import holder.DependencyHolder
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.util.Collections
import com.bumptech.glide.load.Encoder
import com.bumptech.glide.load.Options
import com.bumptech.glide.util.ByteBufferUtil

/**
 * Implements both Glide's Encoder for any data and ComponentFactory, and holds no per-instance
 * state.
 */
internal class ByteBufferEncoder : ComponentFactory, Encoder<Any> {
    override fun encode(data: Any, file: File, options: Options): Boolean {
        // The cast throws ClassCastException for anything but a ByteBuffer. Only IOException is
        // caught below, so that exception reaches the caller.
        val byteBuffer = data as ByteBuffer
        return try {
            ByteBufferUtil.toFile(byteBuffer, file)
            true
        } catch (e: IOException) {
            // Failure is reported by returning false. The log line is written only when debug
            // logging is enabled for the tag.
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "Failed to write data", e)
            }
            false
        }
    }

    /**
     * Looks up the Dependency registered in the container and returns it wrapped in a
     * DependencyHolder.Instance.
     */
    override fun create(container: ComponentContainer): Any =
        DependencyHolder.Instance(container.get(Dependency::class.java))

    companion object {
        private const val TAG = "ByteBufferEncoder"

        /** Splits each of the first [count] words of [x] into two words of [z]: its even bits, then its odd bits. */
        @JvmStatic
        fun unspreadLongs(count: Int, x: LongArray, z: LongArray) = expand64To128(count, x, z)

        // Field elements of GF(2^113) are held in two longs; the add, multiply, reduce and squareN
        // helpers below work modulo x^113 + x^9 + 1.
        @JvmStatic
        fun add(x: LongArray, y: LongArray, z: LongArray) {
            // Addition in GF(2) is XOR, so each word is combined independently. Indexes 0 to 3
            // must exist in x, y and z.
            z[0] = x[0] xor y[0]
            z[1] = x[1] xor y[1]
            z[2] = x[2] xor y[2]
            val x3 = x[3]
            z[3] = y[3] xor x3
        }

        @JvmStatic
        fun appendPlaceholders(count: Int, builder: StringBuilder) {
            // Emits count question marks separated by commas, so count 3 appends ?,?,? and a count
            // of 0 or less appends nothing.
            for (i in 0 until count) {
                builder.append("?")
                if (i < count - 1) {
                    builder.append(",")
                }
            }
        }

        @JvmStatic
        fun build(builder: SetBuilder): SetBuilder {
            // The backing builder is built even when the set is empty. An empty builder is then
            // replaced by the shared SetBuilder.EMPTY rather than returned.
            builder.backing.build()
            return if (builder.size <= 0) SetBuilder.EMPTY else builder
        }

        @JvmStatic
        fun checkArgument(message: String?, condition: Boolean) {
            // A null message is passed through, giving an IllegalArgumentException with no
            // message.
            if (!condition) {
                throw IllegalArgumentException(message)
            }
        }

        // Spreads the low 16 bits over the even bit positions of the result.
        @JvmStatic
        fun expand16to32(x: Int): Int {
            // For example, x = 3 (binary 11) stays 3 through the first three masks and ends as 5
            // (binary 101).
            val t0 = x and 0xffff
            val t1 = (t0 or (t0 shl 8)) and 0xff00ff
            val t2 = (t1 or (t1 shl 4)) and 0xf0f0f0f
            val t3 = (t2 or (t2 shl 2)) and 0x33333333
            return (t3 or (t3 shl 1)) and 0x55555555
        }

        @JvmStatic
        fun expand32to64(x: Int): Long {
            // After the four permute steps, the return line keeps the even positions of t in the
            // low half. The odd positions are shifted down one and placed in the high half, each
            // on even bits.
            val t = Bits.bitPermuteStep(Bits.bitPermuteStep(Bits.bitPermuteStep(Bits.bitPermuteStep(x, 65280, 8), 15728880, 4), 202116108, 2), 572662306, 1)
            return (((t ushr 1).toLong() and 0x55555555L) shl 32) or (0x55555555L and t.toLong())
        }

        @JvmStatic
        fun expand64To128(len: Int, x: LongArray, zz: LongArray) {
            // Each input word fills two output words, so zz needs at least 2 * len entries. With
            // len 2, as squareN uses it, the routine writes zz[0] to zz[3].
            var zzOff = 0
            for (i in 0 until len) {
                val t = Bits.bitPermuteStepLong(Bits.bitPermuteStepLong(Bits.bitPermuteStepLong(Bits.bitPermuteStepLong(Bits.bitPermuteStepLong(x[i], 4294901760L, 16), 280375465148160L, 8),
                        67555025218437360L, 4), 868082074056920076L, 2), 2459565876494606882L, 1)
                zz[zzOff] = t and 0x5555555555555555L
                zz[zzOff + 1] = (t ushr 1) and 0x5555555555555555L
                zzOff += 2
            }
        }

        // Karatsuba multiplication of two 113-bit values split into 57-bit halves.
        @JvmStatic
        fun implMultiply(x: LongArray, y: LongArray, zz: LongArray) {
            // Each operand is split into a low 57-bit part and a high part. The high part is built
            // from the top 7 bits of word 0 and the low bits of word 1.
            val x0 = x[0]
            val x1 = ((x[1] shl 7) xor (x0 ushr 57)) and 0x1ffffffffffffffL
            val x0Low = x0 and 0x1ffffffffffffffL
            val y0 = y[0]
            val y1 = ((y[1] shl 7) xor (y0 ushr 57)) and 0x1ffffffffffffffL
            val y0Low = y0 and 0x1ffffffffffffffL
            // h holds three two-word products: low*low at 0, high*high at 2, and
            // (low^high)*(low^high) at 4. zz serves as implMulw's table, so it needs at least 8
            // entries and zz[0] must be zero.
            val h = LongArray(6)
            implMulw(zz, x0Low, y0Low, h, 0)
            implMulw(zz, x1, y1, h, 2)
            implMulw(zz, x0Low xor x1, y0Low xor y1, h, 4)
            // The middle term is the third product XORed with the other two. z0 to z3 are spaced
            // 57 bits apart and are packed at bit offsets 57, 114 and 171, which appear as shifts
            // 57, 50 and 43 in successive words.
            val r = h[1] xor h[2]
            val z0 = h[0]
            val z3 = h[3]
            val z1 = h[4] xor z0 xor r
            val z2 = r xor (h[5] xor z3)
            zz[0] = z0 xor (z1 shl 57)
            zz[1] = (z1 ushr 7) xor (z2 shl 50)
            zz[2] = (z2 ushr 14) xor (z3 shl 43)
            zz[3] = z3 ushr 21
        }

        // Carry-less multiplication of two 57-bit words using a table of multiples of y in u.
        @JvmStatic
        fun implMulw(u: LongArray, x: Long, y: Long, z: LongArray, zOff: Int) {
            // Sets u[k] to the carry-less product of y and k for k from 1 to 7. u[0] is read but
            // never written here, so it must be zero.
            u[1] = y
            u[2] = y shl 1
            u[3] = u[2] xor y
            val y3 = u[3]
            u[4] = y shl 2
            u[5] = u[4] xor y
            u[6] = y3 shl 1
            u[7] = u[6] xor y
            var low = u[x.toInt() and 7]
            var high = 0L
            // Each pass handles nine bits of x, at shifts 48, 39, 30, 21, 12 and 3, and the
            // initial lookup took bits 0 to 2, covering 57 bits in all. Because Kotlin masks shift
            // counts, g ushr -shift acts as g ushr (64 - shift) and collects the bits that
            // overflow low.
            var shift = 48
            do {
                val bits = (x ushr shift).toInt()
                val g = u[bits and 7] xor (u[(bits ushr 3) and 7] shl 3) xor (u[(bits ushr 6) and 7] shl 6)
                low = low xor (g shl shift)
                high = high xor (g ushr -shift)
                shift -= 9
            } while (shift > 0)
            // The low 57 bits go to z[zOff]. The next word takes the bits above 57 from low and
            // high, plus a term added only when bit 56 of y is set, since (y shl 7) shr 63 is then
            // all ones and otherwise zero.
            z[zOff] = 0x1ffffffffffffffL and low
            z[zOff + 1] = (((((x and 0x100804020100800L and ((y shl 7) shr 63)) ushr 8) xor high) shl 7) xor (low ushr 57))
        }

        @JvmStatic
        fun multiply(x: LongArray, y: LongArray, z: LongArray) {
            // tt has eight entries because implMultiply uses it both as the implMulw table and as
            // the four-word product. reduce then folds that product into z[0] and z[1].
            val tt = LongArray(8)
            implMultiply(x, y, tt)
            reduce(tt, z)
        }

        @JvmStatic
        fun notEmpty(value: String?, name: String) {
            if (value == null) {
                throw IllegalArgumentException(name + " may not be null")
            }
            if (value.length == 0) {
                throw IllegalArgumentException(name + " may not be empty")
            }
        }

        @JvmStatic
        fun checkNotNegative(value: Int, name: String) {
            // Zero is accepted here, unlike in positive below.
            if (value < 0) {
                throw IllegalArgumentException(name + " may not be negative")
            }
        }

        @JvmStatic
        fun checkContentLength(length: Long) {
            if (length < 0L) {
                throw IllegalArgumentException("Content length may not be negative")
            }
        }

        @JvmStatic
        fun checkNotNull(value: Any?, name: String) {
            if (value == null) {
                throw IllegalArgumentException(name + " may not be null")
            }
        }

        @JvmStatic
        fun positive(value: Int, name: String) {
            // Zero is rejected, so the smallest accepted value is 1.
            if (value <= 0) {
                throw IllegalArgumentException(name + " may not be negative or zero")
            }
        }

        @JvmStatic
        fun reduce(xx: LongArray, z: LongArray) {
            val x0 = xx[0]
            val x1 = xx[1]
            val x2 = xx[2]
            val x3 = xx[3]
            // Bits at 113 and above are folded down using x^113 = x^9 + 1, moving each bit down by
            // 113 and by 104. For x3, this appears as left shifts of 15 and 24 into word 1, and
            // right shifts of 49 and 40 into word 2.
            val t2 = x2 xor ((x3 ushr 40) xor (x3 ushr 49))
            val t1 = x1 xor ((x3 shl 15) xor (x3 shl 24)) xor ((t2 ushr 40) xor (t2 ushr 49))
            // carry holds bits 113 and up, since 64 + 49 = 113, and is folded into z[0] at bit 0
            // and bit 9. z[1] keeps only 49 bits, so the result fits in 113 bits.
            val carry = t1 ushr 49
            z[0] = x0 xor ((t2 shl 15) xor (t2 shl 24)) xor carry xor (carry shl 9)
            z[1] = 0x1ffffffffffffL and t1
        }

        @JvmStatic
        fun singletonSet(element: Any?): Set<Any?> {
            // Collections.singleton gives an immutable one-element set and accepts a null element.
            val set: Set<Any?> = Collections.singleton(element)
            return set
        }

        @JvmStatic
        fun smear(hashCode: Int): Int {
            // Multiplies by one constant, rotates left 15 and multiplies by a second constant,
            // truncating each product to 32 bits. An input of 0 gives 0.
            return (Integer.rotateLeft((hashCode * -862048943L).toInt(), 15) * 461845907L).toInt()
        }

        @JvmStatic
        fun smearedHash(value: Any?): Int {
            // A null value hashes as 0 and smear(0) is 0, so null gives the same result as any
            // value whose hashCode is 0.
            return smear(value?.hashCode() ?: 0)
        }

        @JvmStatic
        fun squareN(n: Int, x: LongArray, z: LongArray) {
            // Squaring over GF(2) spreads the bits with zeros between them, so each round is
            // expand64To128 on two words followed by reduce. An n of 0 or less still squares once,
            // because the count is checked after the first reduce.
            var remaining = n
            val tt = LongArray(4)
            // x is fully expanded into tt before z is written, so x and z may be the same array.
            expand64To128(2, x, tt)
            while (true) {
                reduce(tt, z)
                if (--remaining <= 0) {
                    return
                }
                expand64To128(2, z, tt)
            }
        }

        @JvmStatic
        fun unshuffle(x: Long): Long {
            // Applies the same five permute steps as expand64To128, using the same masks in
            // reverse order, from shift 1 up to shift 16.
            return Bits.bitPermuteStepLong(Bits.bitPermuteStepLong(Bits.bitPermuteStepLong(Bits.bitPermuteStepLong(Bits.bitPermuteStepLong(x, 2459565876494606882L, 1), 868082074056920076L, 2),
                    67555025218437360L, 4), 280375465148160L, 8), 4294901760L, 16)
        }
    }
}
