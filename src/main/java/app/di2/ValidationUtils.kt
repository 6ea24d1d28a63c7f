package app.di2

import org.joda.time.IllegalFieldValueException

fun <T> requireSet(type: Class<T>, value: T?) {
    if (value == null) {
        throw IllegalStateException(type.canonicalName + " must be set")
    }
}

fun checkNonNullReturn(value: Any?) {
    if (value == null) {
        throw NullPointerException("Cannot return null from a non-@Nullable component method")
    }
}

fun checkNonNullProvides(value: Any?) {
    if (value == null) {
        throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }
}

fun cp.c_2.readBytePair(index: Int): fp.b_2 {
    return fp.b_2.e(a(index), b(index))
}

fun cp.c_2.readStringPair(index: Int): fp.f_2 {
    return fp.f_2.e(getString(index))
}

fun checkFrame(frame: ho.d_2<*>) {
}

/**
 * Overflow happened when both operands have the same sign and the result's sign differs, e.g.
 * Long.MAX_VALUE + 1.
 */
fun addExact(value: Long, addend: Long): Long {
    val result = value + addend
    if ((value xor result) < 0L && (value xor addend) >= 0L) {
        throw ArithmeticException("The calculation caused an overflow: $value + $addend")
    }
    return result
}

fun toIntExact(value: Long): Int {
    // Bounds are inclusive; any value outside the Int range throws instead of being truncated.
    if (Int.MIN_VALUE > value || value > Int.MAX_VALUE) {
        throw ArithmeticException("Value cannot fit in an int: $value")
    }
    return value.toInt()
}

fun checkFieldRange(field: Fs.b_2, value: Int, lowerBound: Int, upperBound: Int) {
    // Bounds are inclusive on both ends.
    if (value < lowerBound || value > upperBound) {
        throw IllegalFieldValueException(field.o(), value, lowerBound, upperBound)
    }
}
