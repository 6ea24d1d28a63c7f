/*
 * Supplies an AmountComponent to a component container and gathers independent static helpers for
 * query lists, address handling, hex parsing, annotation lookup and override resolution. Both
 * override entry points delegate to resolveOverrides with a fixed static flag. The mutable
 * companion fields are the only shared state, and any caller can read or overwrite them. Of the
 * helpers here, only decrementCounter touches counter.
 */
package app.db.async

import amounts.AmountComponent
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import app.ltc.address.ScriptAddress
import app.network.AltCoinParams
import bits.AddressCodec
import caching.Cache
import caching.Instance
import chain.Chain
import components.ComponentContainer
import components.ComponentRegistrar2
import entries.OverrideCollector
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ErrorReporter
import kotlin.reflect.jvm.internal.impl.load.java.descriptors.JavaClassDescriptor
import names.Name
import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil
import policy.AmountPolicy
import query.ExecutableQuery
import reporting.JavaClassErrorReporter
import java.math.BigInteger

class ResolverHelpers : ComponentRegistrar2 {

    /**
     * Each call fetches AmountPolicy from the container, then returns a newly constructed
     * AmountComponent.
     */
    override fun create(container: ComponentContainer): Any {
        container.get(AmountPolicy::class.java)
        return AmountComponent()
    }

    companion object {
        @JvmField
        @Volatile
        var instance: Instance? = null

        @JvmField
        var singleton: ResolverHelpers? = null

        @JvmField
        var counter: Int = 0

        @JvmField
        @Volatile
        var cache: Cache? = null

        /**
         * CursorToListMapper turns the cursor into a list, which is empty when the first next()
         * reports no row. The Value that execute yields is then awaited here.
         */
        @JvmStatic
        suspend fun <T : Any> ExecutableQuery<T>.awaitAsList(): List<T> {
            return execute(CursorToListMapper(this)).await()
        }

        @JvmStatic
        fun Chain.toScriptAddress(index: Int): ScriptAddress {
            val params = AltCoinParams.INSTANCE
            // The key is derived from this chain at index, and its bytes become the ScriptAddress
            // payload under the shared AltCoinParams.
            val key = Chain.derive(this, index)
            return ScriptAddress(params, false, key.bytes())
        }

        @JvmStatic
        fun decrementCounter() {
            var value = counter
            // Decrements only above zero: 3 becomes 2 and 1 becomes 0, while 0 or a negative value
            // is left as it is.
            if (value > 0) {
                value--
                counter = value
            }
        }

        @JvmStatic
        fun getAnnotationParameterByName(
            name: Name,
            annotationClass: ClassDescriptor,
        ): ValueParameterDescriptor? {
            val constructors: Collection<ConstructorDescriptor> = annotationClass.constructors
            // Only an annotation class with exactly one constructor is searched. Zero or several
            // constructors give null, as does a lone constructor with no parameter matching name.
            if (constructors.size != 1) return null
            for (parameter in constructors.iterator().next().valueParameters) {
                if (parameter.name == name) {
                    return parameter
                }
            }
            return null
        }

        /** Parses hex digits, with or without a leading "0x"; a bare "0x" gives zero. */
        @JvmStatic
        fun String.hexToBigInteger(): BigInteger {
            // Only a lowercase 0x prefix is stripped: "0xff" drops to "ff" and gives 255, the same
            // as "ff". "0XFF" reaches BigInteger whole and throws NumberFormatException.
            return if (startsWith("0x")) {
                val digits = drop(2)
                if (digits.length == 0) {
                    BigInteger.ZERO
                } else {
                    BigInteger(digits, 16)
                }
            } else {
                BigInteger(this, 16)
            }
        }

        @JvmStatic
        fun String.isScriptAddress(): Boolean {
            var result = false
            try {
                // Only the first decoded byte is compared. Any exception, including an index
                // exception from [0] on an empty decode, leaves result false.
                val header = AddressCodec.decode(this)[0]
                if (header.toInt() == AltCoinParams.scriptAddressHeader.toInt()) {
                    result = true
                }
            } catch (e: Exception) {
                // A string that cannot be decoded is not a script address.
            }
            return result
        }

        @JvmStatic
        fun <D> resolveOverrides(
            name: Name,
            membersFromSupertypes: Collection<D>,
            membersFromCurrent: Collection<D>?,
            classDescriptor: ClassDescriptor,
            errorReporter: ErrorReporter,
            overridingUtil: OverridingUtil,
            isStaticContext: Boolean,
        ): LinkedHashSet<D> {
            // The LinkedHashSet keeps members in the order OverrideCollector adds them during
            // generateOverrides and drops duplicates.
            val result = LinkedHashSet<D>()
            overridingUtil.generateOverrides(
                name,
                membersFromSupertypes,
                membersFromCurrent,
                classDescriptor,
                OverrideCollector(errorReporter, result, isStaticContext)
            )
            return result
        }

        @JvmStatic
        fun <D> resolveOverridesForNonStaticMembers(
            name: Name,
            membersFromSupertypes: java.util.AbstractCollection<D>,
            membersFromCurrent: Collection<D>?,
            classDescriptor: ClassDescriptor,
            errorReporter: ErrorReporter,
            overridingUtil: OverridingUtil,
        ): LinkedHashSet<D> {
            // Passes false for isStaticContext, and here the supertype members must be an
            // AbstractCollection.
            return resolveOverrides(
                name,
                membersFromSupertypes,
                membersFromCurrent,
                classDescriptor,
                errorReporter,
                overridingUtil,
                false
            )
        }

        @JvmStatic
        fun <D> resolveOverridesForStaticMembers(
            name: Name,
            membersFromSupertypes: Collection<D>,
            membersFromCurrent: java.util.AbstractCollection<D>?,
            classDescriptor: JavaClassDescriptor,
            errorReporter: JavaClassErrorReporter,
            overridingUtil: OverridingUtil,
        ): LinkedHashSet<D> {
            // Passes true for isStaticContext and takes Java-specific descriptor and reporter
            // types, which resolveOverrides accepts as ClassDescriptor and ErrorReporter.
            return resolveOverrides(
                name,
                membersFromSupertypes,
                membersFromCurrent,
                classDescriptor,
                errorReporter,
                overridingUtil,
                true
            )
        }
    }
}
