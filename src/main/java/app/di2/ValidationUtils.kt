/*
 * Static guards: null checks with fixed messages for component results, overflow-checked long
 * arithmetic, an inclusive field range check, and readers turning a NameResolver index into a
 * ClassId or Name.
 */
package app.di2

import kotlin.coroutines.Continuation
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import org.joda.time.DateTimeField
import org.joda.time.IllegalFieldValueException

object ValidationUtils {
@JvmStatic
fun <T> requireSet(type: Class<T>, value: T?) {
    // The canonical name of type is null for local and anonymous classes, so the message then
    // begins with null.
    if (value == null) {
        throw IllegalStateException(type.canonicalName + " must be set")
    }
}

@JvmStatic
fun <T> checkNonNullReturn(value: T): T {
    if (value == null) {
        throw NullPointerException("Cannot return null from a non-@Nullable component method")
    }
    return value
}

@JvmStatic
fun checkNonNullProvides(value: Any?) {
    if (value == null) {
        throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }
}

@JvmStatic
fun NameResolver.readBytePair(index: Int): ClassId {
    // The qualified name is "package/path/Outer.Inner": the package is before the last slash.
    val name = getQualifiedClassName(index)
    // A name with no slash keeps the whole string as the relative class name.
    return ClassId(FqName(name.substringBeforeLast('/', "").replace('/', '.')), FqName(name.substringAfterLast('/')), isLocalClassName(index))
}

@JvmStatic
fun NameResolver.readStringPair(index: Int): Name {
    // Name decides from the string's first character whether to build a special name.
    return Name.guessByFirstCharacter(getString(index))
}

@JvmStatic
fun checkFrame(frame: Continuation<*>) {
}

@JvmStatic
fun addExact(value: Long, addend: Long): Long {
    val result = value + addend
    // Overflow needs both inputs to share a sign and the result to differ from it; Long.MAX_VALUE
    // + 1 wraps to Long.MIN_VALUE and throws.
    if ((value xor result) < 0L && (value xor addend) >= 0L) {
        throw ArithmeticException("The calculation caused an overflow: $value + $addend")
    }
    return result
}

@JvmStatic
fun toIntExact(value: Long): Int {
    // For example 2147483648L throws, while -2147483648L passes unchanged.
    if (Int.MIN_VALUE > value || value > Int.MAX_VALUE) {
        throw ArithmeticException("Value cannot fit in an int: $value")
    }
    return value.toInt()
}

@JvmStatic
fun checkFieldRange(field: DateTimeField, value: Int, lowerBound: Int, upperBound: Int) {
    if (value < lowerBound || value > upperBound) {
        throw IllegalFieldValueException(field.type, value, lowerBound, upperBound)
    }
}
}
