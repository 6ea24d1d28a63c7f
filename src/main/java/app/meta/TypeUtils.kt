/*
 * Collects static helpers for merging annotation sets, resolving a coin kind from whichever source
 * is present, switching a flow onto coin state updates, clearing a list adapter, copying type
 * parameters onto a new declaration with substituted bounds, and parsing unsigned decimal
 * integers. The same class also implements two interfaces. As a BiMapper it turns token records
 * plus an optional price holder into display rows with computed values, and as a NumberAccess it
 * reads every Comparable as a Decimal. substituteTypeParametersOrNull works in two passes: it
 * creates every new type parameter and the substitution map first, then substitutes every bound,
 * so a bound may refer to any parameter in the list. The two parsers share one overflow scheme,
 * checked before and after each multiply by ten.
 */
package app.meta

import annotations.AnnotationSet
import annotations.MergedAnnotationSet
import coins.Coin
import coins.CoinKind
import descriptorimpl.DeclaredTypeParameter
import descriptorimpl.MutableTypeParameter
import descriptors.Declaration
import descriptors.TypeParameter
import functions.BiMapper
import holders.CoinSource
import kinds.TokenKind
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import lists.ItemListAdapter
import numbers.BigInt
import numbers.BinaryFloat
import numbers.Context
import numbers.Decimal
import numbers.Rational
import prefs.CoinStateStore
import prefs.KeyValueStore
import prices.PriceInfo
import prices.TokenRow
import text.RadixChecks
import tokens.TokenRecord
import typecheck.TypeErrors
import types.MapSubstitution
import types.Projection
import types.ProjectionKind
import types.SubstitutionSource
import types.Substitutor
import types.TypeConstructorInfo
import types.WrappedSubstitution
import typeutil.TypeParameterUtils
import wrappers.ValueHolder
import java.math.BigDecimal

/**
 * Every NumberAccess override casts its argument to Decimal, so other Comparable types throw
 * ClassCastException.
 */
class TypeUtils : NumberAccess, BiMapper<List<TokenRecord>, ValueHolder<PriceInfo>, List<TokenRow>> {

    companion object {
        @JvmStatic
        fun composeAnnotations(first: AnnotationSet, second: AnnotationSet): AnnotationSet {
            // Returns second when first is empty, first when second is empty, and a merged set
            // only when both hold annotations.
            var result = first
            if (first.isEmpty()) {
                result = second
            } else if (!second.isEmpty()) {
                result = MergedAnnotationSet(first, second)
            }
            return result
        }

        @JvmStatic
        fun coinKindOf(source: CoinSource): CoinKind? {
            // A wallet takes precedence, then a balance's token, then the source's own token; the
            // result is null when none is present.
            val wallet = source.wallet
            val kind: CoinKind?
            if (wallet != null) {
                kind = wallet.coinKind()
            } else {
                val balance = source.balance
                kind = if (balance != null) balance.token.kind else source.token?.kind
            }
            return kind
        }

        @OptIn(ExperimentalCoroutinesApi::class)
        @JvmStatic
        fun observeCoin(store: KeyValueStore, coinStates: CoinStateStore, coin: Coin): Flow<Any?> {
            // transformLatest cancels the previous inner coin state flow each time the store emits
            // a new value for this coin's uid, so only the latest one is followed.
            return store.observe(coin.uid, "coin").transformLatest { value ->
                emitAll(coinStates.observe(value))
            }
        }

        @JvmStatic
        fun clearItems(adapter: ItemListAdapter) {
            adapter.setItems(emptyList(), false)
        }

        @JvmStatic
        fun substituteTypeParameters(
            typeParameters: List<TypeParameter>,
            originalSubstitution: SubstitutionSource,
            newContainingDeclaration: Declaration,
            result: ArrayList<DeclaredTypeParameter>
        ): Substitutor {
            // A bound that fails substitution raises AssertionError here, and no change flag is
            // tracked.
            return substituteTypeParametersOrNull(typeParameters, originalSubstitution, newContainingDeclaration, result, null)
                ?: throw AssertionError("Substitution failed")
        }

        /**
         * Copies the type parameters into [newContainingDeclaration] and substitutes their upper bounds.
         * Returns null when a bound cannot be substituted; [wereChanges] is set when any bound changed.
         */
        @JvmStatic
        fun substituteTypeParametersOrNull(
            typeParameters: List<TypeParameter>,
            originalSubstitution: SubstitutionSource,
            newContainingDeclaration: Declaration,
            result: ArrayList<DeclaredTypeParameter>,
            wereChanges: BooleanArray?
        ): Substitutor? {
            val mutableSubstitution = HashMap<TypeConstructorInfo, Projection>()
            val substituted = HashMap<TypeParameter, DeclaredTypeParameter>()
            var index = 0
            for (descriptor in typeParameters) {
                // Each copy keeps the annotations, reification, variance, name and storage of its
                // source but takes its position in this list as index and no source element; it
                // stays mutable until setInitialized below.
                val substitutedDescriptor = MutableTypeParameter.createForFurtherModification(
                    newContainingDeclaration,
                    descriptor.annotations,
                    descriptor.isReified(),
                    descriptor.variance,
                    descriptor.name,
                    index,
                    SourceElement.NO_SOURCE,
                    descriptor.storage()
                )
                mutableSubstitution[descriptor.typeConstructor] = Projection(substitutedDescriptor.defaultType)
                substituted[descriptor] = substitutedDescriptor
                // Copies are appended to result in input order and are not removed if a later
                // bound fails, so on a null return result already holds uninitialized descriptors.
                result.add(substitutedDescriptor)
                index++
            }

            val substitution = MapSubstitution(mutableSubstitution, false)
            // Both chains share the new-parameter map, one with the original substitution as given
            // and one with it wrapped; only the unwrapped chain is returned.
            val substitutor = Substitutor.createChainedSubstitutor(originalSubstitution, substitution)
            val wrappedSubstitutor = Substitutor.createChainedSubstitutor(WrappedSubstitution(originalSubstitution), substitution)

            for (descriptor in typeParameters) {
                // A duplicate entry in typeParameters maps to the descriptor created last, so the
                // second visit finds it already initialized and throws.
                val substitutedDescriptor = substituted[descriptor] as MutableTypeParameter
                for (upperBound in descriptor.upperBounds) {
                    val classifier = upperBound.typeConstructor().declaration()
                    val boundSubstitutor: Substitutor
                    // A bound whose classifier is a type parameter that depends on parameters goes
                    // through the unwrapped chain; every other bound, including class-typed ones,
                    // uses the wrapped chain.
                    if (classifier is TypeParameter) {
                        if (TypeParameterUtils.dependsOnParameters(classifier)) {
                            boundSubstitutor = substitutor
                        } else {
                            boundSubstitutor = wrappedSubstitutor
                        }
                    } else {
                        boundSubstitutor = wrappedSubstitutor
                    }
                    // Bounds are substituted in out position; a null result aborts the whole call
                    // with null.
                    val substitutedBound = boundSubstitutor.substitute(upperBound, ProjectionKind.OUT_VARIANCE) ?: return null
                    // Change detection is by reference, so a newly built but equal type still
                    // counts as a change.
                    if (substitutedBound !== upperBound && wereChanges != null) {
                        wereChanges[0] = true
                    }
                    if (substitutedDescriptor.isInitialized) {
                        throw IllegalStateException("Type parameter descriptor is already initialized: " + substitutedDescriptor.describe())
                    }
                    // error types are not recorded as bounds
                    if (TypeErrors.isError(substitutedBound)) {
                        continue
                    }
                    substitutedDescriptor.addUpperBound(substitutedBound)
                }
                if (substitutedDescriptor.isInitialized) {
                    throw IllegalStateException("Type parameter descriptor is already initialized: " + substitutedDescriptor.describe())
                }
                substitutedDescriptor.setInitialized()
            }
            return substitutor
        }

        @JvmStatic
        fun parseUInt(s: String): UInt? {
            RadixChecks.check(10)
            val length = s.length
            // Empty input yields null.
            if (length == 0) {
                return null
            }
            var result = 0
            val first = s[0]
            var index: Int
            // A character below '0' is accepted only as a leading '+' followed by at least one
            // more character, so "-1" and "+" both give null.
            if (first < '0') {
                index = 1
                if (length == 1 || first != '+') {
                    return null
                }
            } else {
                index = 0
            }
            // result is an Int read as unsigned and compared with this starting limit before each
            // multiply; the first time it exceeds it, the limit is replaced once by unsigned -1
            // divided by 10, which is 429496729, and rechecked, while exceeding an already
            // replaced limit returns null at once.
            var limit = 119304647
            while (index < length) {
                // Character.digit also accepts non-ASCII Unicode decimal digits; any non-digit
                // returns null.
                val digit = Character.digit(s[index].code, 10)
                if (digit < 0) {
                    return null
                }
                if (Integer.compareUnsigned(result, limit) > 0) {
                    if (limit != 119304647) {
                        return null
                    }
                    limit = Integer.divideUnsigned(-1, 10)
                    if (Integer.compareUnsigned(result, limit) > 0) {
                        return null
                    }
                }
                // After the limit check, multiplying by ten cannot wrap, but adding the digit can:
                // for "4294967295" the last step is 4294967290 + 5, which fits, while "4294967296"
                // wraps 4294967290 + 6 to 0, below shifted, and returns null.
                val shifted = result * 10
                result = digit + shifted
                // overflow check
                if (Integer.compareUnsigned(result, shifted) < 0) {
                    return null
                }
                index++
            }
            return result.toUInt()
        }

        @JvmStatic
        fun parseULong(s: String): ULong? {
            RadixChecks.check(10)
            val length = s.length
            // Same scheme as parseUInt on a Long: the replacement limit is 1844674407370955161, so
            // "18446744073709551615" parses and "18446744073709551616" wraps and returns null.
            if (length != 0) {
                var index = 0
                val first = s[0]
                if (first < '0') {
                    index = 1
                    if (length == 1 || first != '+') {
                        return null
                    }
                }
                val radix = 10L
                var result = 0L
                var limit = 512409557603043100L
                while (index < length) {
                    val digit = Character.digit(s[index].code, 10)
                    if (digit < 0) {
                        return null
                    }
                    if (java.lang.Long.compareUnsigned(result, limit) > 0) {
                        if (limit != 512409557603043100L) {
                            return null
                        }
                        limit = java.lang.Long.divideUnsigned(-1L, radix)
                        if (java.lang.Long.compareUnsigned(result, limit) > 0) {
                            return null
                        }
                    }
                    val shifted = result * radix
                    result = (digit.toLong() and 0xffffffffL) + shifted
                    // overflow check
                    if (java.lang.Long.compareUnsigned(result, shifted) < 0) {
                        return null
                    }
                    index++
                }
                return result.toULong()
            }
            // An empty string returns null.
            return null
        }
    }

    override fun apply(p0: List<TokenRecord>, p1: ValueHolder<PriceInfo>): List<TokenRow> {
        // A missing holder value or rate makes every native value zero.
        val rate = p1.value?.rate ?: BigDecimal.ZERO
        return p0.map { record ->
            val value = record.price?.multiply(record.priceRatio ?: BigDecimal.ZERO) ?: BigDecimal.ZERO
            // Raw balances are shifted by their decimals before pricing: a balance of 1500000 with
            // 6 decimals is 1.5, which at a unit value of 2 gives 3.
            val balanceValue = BigDecimal(record.balance).scaleByPowerOfTen(-record.decimals).multiply(value)
                ?: BigDecimal.ZERO
            // The native balance is shifted by its own decimals and multiplied by the rate.
            val nativeValue = BigDecimal(record.nativeBalance).scaleByPowerOfTen(-record.nativeDecimals).multiply(rate)
            // Null text fields become empty strings and typeCode becomes a TokenKind; arguments
            // are positional, so their order must match TokenRow's constructor.
            TokenRow(
                record.id,
                record.walletId,
                record.displayName ?: "",
                balanceValue,
                record.timestamp,
                record.name,
                record.symbol,
                nativeValue,
                record.rawAmount,
                record.displaySymbol ?: "",
                TokenKind.from(record.typeCode),
                record.iconUrl ?: "",
                record.description ?: "",
                record.chain,
                record.standard,
                record.contract,
                record.address,
                record.balance,
                record.decimals,
                record.nativeBalance,
                record.extra,
                record.nativeDecimals,
                record.network
            )
        }
    }

    override fun asRational(comparable: Comparable<*>): Rational {
        return Rational.FromEDecimal(comparable as Decimal)
    }

    override fun isIntegral(comparable: Comparable<*>): Boolean {
        val decimal = comparable as Decimal
        if (decimal.isFinite()) {
            // A finite value with a non-negative exponent is already whole; with a negative
            // exponent it must equal its truncation, so 3.00 matches 3 and is integral while 2.50
            // truncates to 2 and is not.
            if (decimal.exponent.toBigInt().signum() < 0) {
                val truncated = Decimal.FromEInteger(decimal.truncateToInteger())
                if (decimal.CompareToValue(truncated) != 0) {
                    return false
                }
            }
            return true
        }
        return false
    }

    override fun asInteger(comparable: Comparable<*>): BigInt {
        // Truncates, dropping any fraction.
        return (comparable as Decimal).truncateToInteger()
    }

    override fun asDecimal(comparable: Comparable<*>): Decimal {
        return comparable as Decimal
    }

    override fun isNegative(comparable: Comparable<*>): Boolean {
        return (comparable as Decimal).isNegative()
    }

    override fun asLong(comparable: Comparable<*>): Long {
        val decimal = comparable as Decimal
        // Accepts fractions and drops them, so 2.7 gives 2; non-finite or out-of-range values
        // throw.
        if (!canTruncateToLong(comparable)) {
            throw ArithmeticException("This Object's value is out of range")
        }
        return decimal.truncateToInteger().toLongChecked()
    }

    override fun sign(comparable: Comparable<*>): Int {
        val decimal = comparable as Decimal
        // NaN reports 2 instead of the decimal's own sign.
        return if (decimal.isNaN()) 2 else decimal.sign()
    }

    override fun isNaN(comparable: Comparable<*>): Boolean {
        return (comparable as Decimal).isNaN()
    }

    fun canTruncateToLong(o: Any): Boolean {
        val decimal = o as Decimal
        if (!decimal.isFinite()) {
            return false
        }
        // Zero is accepted before the exponent test, so a zero with a large exponent still fits.
        if (decimal.isZero()) {
            return true
        }
        // A non-zero value with exponent 21 or more has magnitude at least 10^21, beyond the Long
        // range of about 9.2 × 10^18, so it is rejected without building the large integer.
        if (decimal.exponent.toBigInt().compareTo(BigInt.FromInt64(21L)) >= 0) {
            return false
        }
        return decimal.truncateToInteger().canFitInLong()
    }

    override fun asBinaryFloat(comparable: Comparable<*>): BinaryFloat {
        val decimal = comparable as Decimal
        // Rounds to the DOUBLE context rather than converting exactly.
        return decimal.toBinaryFloat(Context.DOUBLE)
    }

    override fun canFitInLong(comparable: Comparable<*>): Boolean {
        // Needs both a whole value and a Long-sized truncation, so 2.7 fails here though asLong
        // accepts it.
        return isIntegral(comparable) && canTruncateToLong(comparable)
    }
}
