package app.meta

import numbers.BigInt
import numbers.BinaryFloat
import numbers.Decimal
import numbers.Rational

/** The conversions and tests of one kind of number, each taking a value of that kind (rational: TypeSystemUtils, decimal: TypeUtils). */
interface NumberAccess {
    fun asRational(comparable: Comparable<*>): Rational

    fun isIntegral(comparable: Comparable<*>): Boolean

    fun asInteger(comparable: Comparable<*>): BigInt

    fun asDecimal(comparable: Comparable<*>): Decimal

    fun isNegative(comparable: Comparable<*>): Boolean

    fun asLong(comparable: Comparable<*>): Long

    fun sign(comparable: Comparable<*>): Int

    fun isNaN(comparable: Comparable<*>): Boolean

    fun asBinaryFloat(comparable: Comparable<*>): BinaryFloat

    fun canFitInLong(comparable: Comparable<*>): Boolean
}
