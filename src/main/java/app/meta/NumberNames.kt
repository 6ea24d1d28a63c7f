package app.meta

import com.upokecenter.numbers.EContext
import com.upokecenter.numbers.EDecimal
import com.upokecenter.numbers.EFloat
import com.upokecenter.numbers.EInteger
import com.upokecenter.numbers.ERational

// The PeterO numbers members (com.github.peteroupc:numbers) under the names TypeSystemUtils and TypeUtils call them by.

/** The integer itself: the library's getters (getDenominator, getUnsignedNumerator, getExponent) already give EInteger. */
internal fun EInteger.toBigInt(): EInteger = this

internal fun EInteger.remainder(divisor: EInteger): EInteger = Remainder(divisor)

internal fun EInteger.canFitInLong(): Boolean = CanFitInInt64()

internal fun EInteger.toLongChecked(): Long = ToInt64Checked()

internal fun ERational.numerator(): EInteger = getNumerator()

/** The integer part, truncated toward zero. */
internal fun ERational.toInteger(): EInteger = ToEInteger()

internal fun ERational.toDecimal(context: EContext): EDecimal = ToEDecimal(context)

internal fun ERational.sign(): Int = signum()

internal fun ERational.isNaN(): Boolean = IsNaN()

internal fun ERational.isSignalingNaN(): Boolean = IsSignalingNaN()

/** The sign bit, set for negative zero and negative NaN too. */
internal fun ERational.isSignNegative(): Boolean = isNegative()

/** The library's flag bits of the value: 1 negative, 2 infinity, 4 quiet NaN, 8 signaling NaN. */
internal val ERational.flags: Byte
    get() {
        var bits = if (isNegative()) 1 else 0
        if (IsInfinity()) bits = bits or 2
        if (IsQuietNaN()) bits = bits or 4
        if (IsSignalingNaN()) bits = bits or 8
        return bits.toByte()
    }

internal fun EFloat.roundToPrecision(context: EContext): EFloat = RoundToPrecision(context)

/** Division rounded in [context]; a null context divides exactly and gives NaN where the quotient does not end. */
internal fun EFloat.divide(divisor: EFloat, context: EContext?): EFloat = Divide(divisor, context)

internal fun EFloat.isNaN(): Boolean = IsNaN()

/** The integer part, truncated toward zero. */
internal fun EDecimal.truncateToInteger(): EInteger = ToEInteger()

internal fun EDecimal.isNaN(): Boolean = IsNaN()

internal fun EDecimal.sign(): Int = signum()

internal fun EDecimal.toBinaryFloat(context: EContext): EFloat = ToEFloat(context)

/** The same context without bounds on the exponent. */
internal fun EContext.unlimited(): EContext = WithUnlimitedExponents()
