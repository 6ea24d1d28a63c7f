/*
 * Gathers static helpers for clamping numbers, expanding type parameters and inline classes to
 * their underlying types, escaping byte strings as text, and caching a coroutine dispatcher on a
 * database, alongside a NumberAccess implementation that reads every Comparable as a Rational. The
 * helpers share no state with each other. expandedType recurses through itself with one visited
 * set that only grows for the whole expansion. queryDispatcher keeps its result in the database's
 * own property map, so later calls reuse it. Among the NumberAccess overrides only canFitInLong
 * builds on another one, isIntegral.
 */
package app.meta

import androidx.datastore.preferences.protobuf.ByteString
import database.RoomStore
import descriptors.TypeParameter
import inlining.InlineClassTypes
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import model.SimpleTypeMarker
import model.TypeMarker
import numbers.BigInt
import numbers.BinaryFloat
import numbers.Context
import numbers.Decimal
import numbers.Rational
import reflection.PropertyRef
import storage.LazyValue
import types.TypeConstructorInfo
import types.TypeModel
import typesystem.ClassicContext
import typeutil.TypeParameterUtils

/**
 * Every override casts its argument to Rational, so passing any other Comparable fails with
 * ClassCastException.
 */
class TypeSystemUtils : NumberAccess {

    companion object {
        @JvmStatic
        fun clampFloat(value: Float, min: Float, max: Float): Float {
            // Returns min when value is below it, else max when above it, else value unchanged:
            // clampFloat(1.5f, 0f, 1f) gives 1f, and a NaN value fails both comparisons and comes
            // back as NaN.
            if (value < min) {
                return min
            }
            if (value > max) {
                return max
            }
            return value
        }

        @JvmStatic
        fun clampInt(value: Int, min: Int, max: Int): Int {
            // Same order of checks as clampFloat: clampInt(15, 0, 10) gives 10, and when min
            // exceeds max a value below min still returns min because that test runs first.
            if (value < min) {
                return min
            }
            if (value > max) {
                return max
            }
            return value
        }

        /**
         * Expands type parameters and inline classes to the underlying type, keeping nullability.
         * Returns null on a cycle through [visited].
         */
        @JvmStatic
        fun expandedType(type: TypeMarker, visited: HashSet<TypeConstructorInfo>): TypeMarker? {
            val context = ClassicContext
            val constructor = context.typeConstructor(type)
            // The set is shared across the recursive calls and entries are never removed, so a
            // constructor reached a second time while following bounds or underlying types ends
            // the expansion with null instead of recursing forever.
            if (!visited.add(constructor)) {
                return null
            }
            // A non-null classifier means the type is a type parameter; only TypeParameter
            // classifiers are accepted, anything else throws.
            val classifier = context.typeParameterClassifier(constructor)
            val expanded: TypeMarker
            if (classifier != null) {
                if (classifier !is TypeParameter) {
                    throw IllegalArgumentException("ClassicTypeSystemContext couldn't handle: $classifier, ${classifier::class}")
                }
                // The parameter is replaced by its representative upper bound, which is itself
                // expanded; a null from that recursion propagates.
                val upperBound = TypeParameterUtils.representativeUpperBound(classifier)
                expanded = expandedType(upperBound, visited) ?: return null
                val boundIsPrimitiveOrInline = context.isInlineClass(context.typeConstructor(upperBound)) ||
                    (upperBound is SimpleTypeMarker && context.isPrimitiveType(upperBound))
                // When a nullable parameter's bound is a primitive or inline class and expands to
                // a primitive, the nullable form of the bound itself is returned, so a nullable T
                // with bound Int yields Int?.
                if (expanded is SimpleTypeMarker && context.isPrimitiveType(expanded) && context.isNullableType(type) && boundIsPrimitiveOrInline) {
                    return context.makeNullable(upperBound)
                }
                // Otherwise nullability marked on the parameter is carried onto a non-nullable
                // expansion, so T? with bound String gives String?.
                if (!context.isNullableType(expanded) && type is SimpleTypeMarker && context.isMarkedNullable(type)) {
                    return context.makeNullable(expanded)
                }
            } else {
                // A type that is neither a type parameter nor an inline class is already expanded
                // and comes back unchanged.
                if (!context.isInlineClass(constructor)) {
                    return type
                }
                if (type !is TypeModel) {
                    throw IllegalArgumentException("ClassicTypeSystemContext couldn't handle: $type, ${type::class}")
                }
                // The inline class is replaced by its underlying type, expanded recursively; a
                // missing underlying type or a failed nested expansion yields null.
                val underlying = InlineClassTypes.unsubstitutedUnderlyingType(type) ?: return null
                expanded = expandedType(underlying, visited) ?: return null
                // For a nullable inline class type the original type is kept when the expansion is
                // already nullable or is a primitive; otherwise the nullable form of the expansion
                // is returned.
                if (context.isNullableType(type)) {
                    if (context.isNullableType(expanded) || expanded is SimpleTypeMarker && context.isPrimitiveType(expanded)) {
                        return type
                    }
                    return context.makeNullable(expanded)
                }
            }
            return expanded
        }

        @JvmStatic
        fun escapeBytes(input: ByteString): String {
            val builder = StringBuilder(input.size())
            for (i in 0 until input.size()) {
                // byteAt gives a signed byte, so values from 128 up arrive here negative and fall
                // through to the octal branch.
                val code = input.byteAt(i).toInt()
                when (code) {
                    // Quote, apostrophe and backslash get a backslash, and control codes 7 through
                    // 13 use their letter escapes.
                    34 -> builder.append("\\\"")
                    39 -> builder.append("\\'")
                    92 -> builder.append("\\\\")
                    7 -> builder.append("\\a")
                    8 -> builder.append("\\b")
                    9 -> builder.append("\\t")
                    10 -> builder.append("\\n")
                    11 -> builder.append("\\v")
                    12 -> builder.append("\\f")
                    13 -> builder.append("\\r")
                    else -> if (code >= 32 && code <= 126) {
                        builder.append(code.toChar())
                    } else {
                        // three-digit octal escape
                        builder.append('\\')
                        // The three digits take bits 6-7, 3-5 and 0-2; masking the top digit with
                        // 3 keeps only the low byte of a sign-extended value, so byte 0 becomes
                        // \000 and a byte of -1 becomes \377.
                        builder.append(((code ushr 6 and 3) + 48).toChar())
                        builder.append(((code ushr 3 and 7) + 48).toChar())
                        builder.append(((code and 7) + 48).toChar())
                    }
                }
            }
            return builder.toString()
        }

        @JvmStatic
        fun queryDispatcher(database: RoomStore): CoroutineDispatcher {
            // The dispatcher is cached in the database's property map under "QueryDispatcher", so
            // the first call wraps queryExecutor and later calls return that same instance.
            val properties = database.properties
            var dispatcher = properties["QueryDispatcher"]
            if (dispatcher == null) {
                dispatcher = database.queryExecutor.asCoroutineDispatcher()
                properties["QueryDispatcher"] = dispatcher
            }
            return dispatcher as CoroutineDispatcher
        }

        @JvmStatic
        fun <T> LazyValue<T>.valueFor(p: PropertyRef): T {
            return invoke()
        }
    }

    override fun asRational(comparable: Comparable<*>): Rational {
        return comparable as Rational
    }

    override fun isIntegral(comparable: Comparable<*>): Boolean {
        val rational = comparable as Rational
        // Infinite and NaN values are never integral.
        if (!rational.isFinite()) {
            return false
        }
        val denominator = rational.denominator
        // A denominator of one means the value is already whole; otherwise it is integral only
        // when the numerator divides evenly, so 6/3 gives true and 7/2 gives false.
        if (denominator.toBigInt() == BigInt.FromInt32(1)) {
            return true
        }
        val divisor = denominator.toBigInt()
        return rational.numerator().remainder(divisor).isZero()
    }

    override fun asInteger(comparable: Comparable<*>): BigInt {
        return (comparable as Rational).toInteger()
    }

    override fun asDecimal(comparable: Comparable<*>): Decimal {
        // Converts under an unlimited decimal context, so this call imposes no rounding precision.
        return (comparable as Rational).toDecimal(Context.DECIMAL.unlimited())
    }

    override fun isNegative(comparable: Comparable<*>): Boolean {
        return (comparable as Rational).isNegative()
    }

    override fun asLong(comparable: Comparable<*>): Long {
        val rational = comparable as Rational
        // Non-finite values, and finite ones whose integer part is outside the Long range, throw
        // ArithmeticException; a fraction such as 7/2 still converts through toInteger, since
        // integrality is not checked here.
        if (rational.isFinite()) {
            val integer = rational.toInteger()
            if (integer.canFitInLong()) {
                return integer.toLongChecked()
            }
        }
        throw ArithmeticException("This Object's value is out of range")
    }

    override fun sign(comparable: Comparable<*>): Int {
        return (comparable as Rational).sign()
    }

    override fun isNaN(comparable: Comparable<*>): Boolean {
        return (comparable as Rational).isNaN()
    }

    override fun asBinaryFloat(comparable: Comparable<*>): BinaryFloat {
        val rational = comparable as Rational
        val context = Context.BINARY.unlimited()
        val denominator = rational.denominator
        val result: BinaryFloat
        if (rational.isNaN()) {
            // A NaN keeps its payload, signaling flag and sign.
            result = BinaryFloat.CreateNaN(rational.unsignedNumerator.toBigInt(), rational.isSignalingNaN(), rational.isSignNegative(), context)
        } else {
            val flags = rational.flags.toInt()
            // Of the low two flag bits, 2 selects positive infinity and 3 negative infinity.
            if ((flags and 3) == 2) {
                result = BinaryFloat.PositiveInfinity.roundToPrecision(context)
            } else if ((flags and 3) == 3) {
                result = BinaryFloat.NegativeInfinity.roundToPrecision(context)
            } else if (rational.isZero()) {
                // Zero keeps its sign.
                result = if (rational.isSignNegative()) BinaryFloat.NegativeZero else BinaryFloat.Zero
            } else {
                val dividend: BinaryFloat
                if (rational.isSignNegative() && rational.isZero()) {
                    dividend = BinaryFloat.NegativeZero
                } else {
                    // Remaining finite non-zero values become numerator and denominator
                    // BinaryFloats that are then divided.
                    dividend = BinaryFloat.FromEInteger(rational.numerator())
                }
                val divisor = BinaryFloat.FromEInteger(denominator.toBigInt())
                // exact division first, rounded division only when that yields NaN
                val quotient = dividend.divide(divisor, null)
                result = if (quotient.isNaN()) dividend.divide(divisor, context) else quotient
            }
        }
        return result
    }

    override fun canFitInLong(comparable: Comparable<*>): Boolean {
        // Requires an integral value first, so 7/2 is rejected here even though asLong would
        // accept it.
        val integral = isIntegral(comparable)
        var fits = false
        if (integral) {
            val rational = comparable as Rational
            if (if (!rational.isFinite()) false else rational.toInteger().canFitInLong()) {
                fits = true
            }
        }
        return fits
    }
}
