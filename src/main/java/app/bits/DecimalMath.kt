package app.bits

import java.math.BigInteger
import java.math.RoundingMode

/**
 * The arbitrary-precision decimal arithmetic that WalletViewMapper's decimal role wraps (its combine, roundToPrecision
 * and transform): a value is a mantissa, an exponent and flags, read and built through a [RadixHelper]; a
 * [NumberContext] gives the precision, the exponent range and the flags an operation raises.
 */
interface DecimalMath {
    fun combine(first: Any?, second: Any?, ctx: NumberContext?): Any?
    fun roundToPrecision(value: Any?, ctx: NumberContext?): Any?
    fun transform(value: Any?, ctx: NumberContext?): Any?
}

/** The arithmetic a decimal role runs its operations on, with the helper that reads and builds its values. */
interface RadixCalculator : DecimalMath {
    val helper: RadixHelper
}

/** Reads and builds the values of a [RadixCalculator]: flags 4 quiet NaN, 8 signalling NaN, 2 infinity, 1 negative. */
interface RadixHelper {
    fun flagsOf(value: Any?): Int
    fun mantissaOf(value: Any?): LargeInteger
    fun exponentOf(value: Any?): LargeInteger
    fun create(mantissa: LargeInteger, exponent: LargeInteger, flags: Int): Any?
    fun zero(): Any?
    fun radix(): Int
    /** The mantissa times the radix to the power of [shift]. */
    fun scaleUp(mantissa: LargeInteger, shift: MutableInteger): LargeInteger
    /** The number of digits of the mantissa in the radix. */
    fun digitCount(mantissa: LargeInteger): MutableInteger
}

typealias LargeInteger = BigInteger

fun LargeInteger.isZero(): Boolean = signum() == 0

fun LargeInteger.subtract(value: Int): LargeInteger = subtract(BigInteger.valueOf(value.toLong()))

/** An integer that an operation changes in place (an exponent being shifted, a digit count being summed). */
class MutableInteger(value: Int) : Comparable<MutableInteger> {
    private var value: BigInteger = BigInteger.valueOf(value.toLong())

    fun add(other: MutableInteger): MutableInteger {
        value = value.add(other.value)
        return this
    }

    fun increment(): MutableInteger {
        value = value.add(BigInteger.ONE)
        return this
    }

    fun signum(): Int = value.signum()

    override fun compareTo(other: MutableInteger): Int = value.compareTo(other.value)

    fun toLarge(): LargeInteger = value

    override fun toString(): String = value.toString()

    companion object {
        @JvmStatic
        fun of(value: LargeInteger): MutableInteger = MutableInteger(0).also { it.value = value }
    }
}

/**
 * Precision, rounding and exponent range of an operation, and the flags it has raised: a precision of zero means
 * none; with [hasExponentRange] the exponent stays within [lowerExponent]..[upperExponent].
 */
class NumberContext(
    val adjustExponent: Boolean,
    val precision: LargeInteger,
    val clamp: Boolean,
    val upperExponent: LargeInteger,
    val lowerExponent: LargeInteger,
    flags: Int,
    val hasExponentRange: Boolean,
    val hasFlags: Boolean,
    val simplified: Boolean,
    val rounding: RoundingMode,
    val precisionInBits: Boolean,
    val traps: Int,
) {
    var flags: Int = flags
        private set

    fun setFlags(value: Int) {
        flags = value
    }

    fun isClamping(): Boolean = hasExponentRange && clamp

    fun hasMaxPrecision(): Boolean = !precision.isZero()

    fun effectiveMaxExponent(): LargeInteger = if (hasExponentRange) upperExponent else BigInteger.ZERO

    fun effectiveMinExponent(): LargeInteger = if (hasExponentRange) lowerExponent else BigInteger.ZERO

    fun duplicate(): NumberContext = NumberContext(
        adjustExponent, precision, clamp, upperExponent, lowerExponent, flags, hasExponentRange, hasFlags,
        simplified, rounding, precisionInBits, traps,
    )
}

object DigitUtils {
    /**
     * Drops the mantissa's trailing zero digits, moving [exponent] up by one for each, but not above
     * [idealExponent] when one is given; [digits], when given, goes down with them.
     */
    @JvmStatic
    fun truncateDigits(
        mantissa: LargeInteger,
        exponent: MutableInteger,
        radix: Int,
        digits: MutableInteger?,
        precision: MutableInteger?,
        idealExponent: MutableInteger?,
    ): LargeInteger {
        if (mantissa.isZero()) return mantissa
        val base = BigInteger.valueOf(radix.toLong())
        var result = mantissa
        while (idealExponent == null || exponent < idealExponent) {
            val parts = result.divideAndRemainder(base)
            if (!parts[1].isZero()) break
            result = parts[0]
            exponent.increment()
            digits?.add(MutableInteger(-1))
        }
        return result
    }

    /** The lower and upper bounds of the mantissa's digit count: here the exact count twice. */
    @JvmStatic
    fun digitBounds(helper: RadixHelper, mantissa: LargeInteger): Array<MutableInteger> {
        val count = helper.digitCount(mantissa)
        return arrayOf(count, count)
    }
}
