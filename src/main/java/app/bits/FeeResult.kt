package app.bits

import java.math.BigInteger
import java.util.Arrays

/**
 * A signed big integer as SharedUtils.parseDecimalRange builds it: [length] significant 16-bit limbs of [magnitude],
 * least significant first, and a sign.
 */
class FeeResult(private val length: Int, private val magnitude: ShortArray, private val negative: Boolean) {

    fun toBigInteger(): BigInteger {
        var value = BigInteger.ZERO
        for (i in length - 1 downTo 0) value = value.shiftLeft(16).or(BigInteger.valueOf((magnitude[i].toInt() and 0xffff).toLong()))
        return if (negative) value.negate() else value
    }

    fun add(other: FeeResult): FeeResult = of(toBigInteger().add(other.toBigInteger()))

    fun negate(): FeeResult = FeeResult(length, magnitude, length != 0 && !negative)

    override fun toString(): String = toBigInteger().toString()

    companion object {
        @JvmField
        val DEFAULT_VALUE = FeeResult(0, ShortArray(0), false)

        /** POWERS[radix]: how many radix digits one 16-bit limb holds, times 100 and rounded down (481 for 10). */
        @JvmField
        val POWERS = LongArray(37) { radix -> if (radix < 2) 0L else (1600 * Math.log(2.0) / Math.log(radix.toDouble())).toLong() }

        @JvmStatic
        fun of(value: BigInteger): FeeResult {
            val abs = value.abs()
            val limbs = ShortArray((abs.bitLength() + 15) / 16) { abs.shiftRight(16 * it).toInt().toShort() }
            return FeeResult(limbs.size, limbs, value.signum() < 0)
        }

        @JvmStatic
        fun fromLong(value: Long): FeeResult = of(BigInteger.valueOf(value))

        @JvmStatic
        fun fromInt(value: Int): FeeResult = of(BigInteger.valueOf(value.toLong()))

        @JvmStatic
        fun copyOf(limbs: ShortArray, newLength: Int): ShortArray = Arrays.copyOf(limbs, newLength)

        /** Adds the unsigned [value] to limb [from], carrying up to limb [to] (exclusive); returns the carry left over (0 or 1). */
        @JvmStatic
        fun addWithCarry(limbs: ShortArray, from: Int, to: Int, value: Short): Int {
            var carry = value.toInt() and 0xffff
            for (i in from until to) {
                if (carry == 0) break
                val sum = (limbs[i].toInt() and 0xffff) + carry
                limbs[i] = sum.toShort()
                carry = sum ushr 16
            }
            return carry
        }

        /** The limbs up to and including the highest non-zero one. */
        @JvmStatic
        fun significantLength(limbs: ShortArray): Int {
            var length = limbs.size
            while (length > 0 && limbs[length - 1].toInt() == 0) length--
            return length
        }
    }
}
