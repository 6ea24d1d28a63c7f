/*
 * Logs a failed module-install request and gathers static helpers that share no state with one
 * another. Two helpers update an atomic request counter in which Long.MAX_VALUE means unbounded
 * and is never changed. Others copy value-parameter descriptors onto a new owner and climb a class
 * hierarchy to the first Java static scope, using Kotlin reflection. The rest read a serial
 * descriptor's captured KClass, build a Koin module and map tokens to wallet assets.
 */
package app.mapping

import android.util.Log
import org.koin.core.module.Module as SerializerModuleBuilder
import app.transaction3.EvmErc20Token
import app.wallet.model.WalletAsset
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns as BuiltInTypes
import com.google.android.gms.tasks.OnFailureListener
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ValueParameterDescriptorImpl as ParameterDeclarationImpl
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor as CallableDeclaration
import descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor as ParameterDeclaration
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaStaticClassScope as JavaStaticScope
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt as DescriptorModules
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils as DescriptorChecks
import io.reactivex.rxjava3.plugins.RxJavaPlugins as RxErrorHandler
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor as ValueDescriptor
import kotlinx.serialization.descriptors.capturedKClass
import types.KotlinType
import java.util.Locale
import java.util.concurrent.atomic.AtomicLong
import kotlin.reflect.KClass

/**
 * Logs failed optional module install requests and hosts shared static helpers.
 */
class OptionalModuleUtils() : buy.repository.JalvenoPriceMapper(), OnFailureListener {

    /**
     * The kind argument is ignored, and the object is built the same way as with the no-argument
     * constructor.
     */
    constructor(kind: Int) : this()

    override fun onFailure(e: Exception) {
        // Only logs the exception under this tag; nothing is rethrown or retried.
        Log.e("OptionalModuleUtils", "Failed to request modules install request", e)
    }

    companion object {
        @JvmStatic
        fun addClamped(al: AtomicLong, l: Long): Long {
            // This compare-and-set loop returns the value before the addition, so 5 plus 3 stores
            // 8 and returns 5. A counter already at Long.MAX_VALUE stays there and returns at
            // once.
            while (true) {
                val get = al.get()
                if (get == Long.MAX_VALUE) {
                    return Long.MAX_VALUE;
                }
                // If another thread changed the counter in between, the set fails and the loop
                // reads it again.
                if (al.compareAndSet(get, saturatedAdd(get, l))) {
                    return get;
                }
            }
        }

        @JvmStatic
        fun saturatedAdd(l: Long, l2: Long): Long {
            // A sum that overflows wraps to a negative number and is clamped to Long.MAX_VALUE.
            // Any negative sum is clamped the same way, so 3 plus -5 also gives Long.MAX_VALUE.
            val l3: Long = l + l2
            return if (l3 < 0L) {
                Long.MAX_VALUE
            } else l3
        }

        @JvmStatic
        fun copyValueParameters(
            list: List<KotlinType>,
            oldValueParameters: Collection<ParameterDeclaration>,
            owner: CallableDeclaration
        ): ArrayList<ParameterDeclarationImpl> {
            // Sizes are read without being compared.
            list.size
            oldValueParameters.size
            // zip pairs each new type with the old parameter at the same position and stops at the
            // shorter list.
            val zip = list.zip(oldValueParameters)
            val arrayList = ArrayList<ParameterDeclarationImpl>(zip.size)
            val it = zip.iterator()
            while (it.hasNext()) {
                val next = it.next()
                val kotlinType = next.first
                val parameter = next.second
                val index = parameter.index
                val annotations = parameter.annotations
                val name = parameter.name
                val declaresDefault = parameter.declaresDefaultValue()
                val isCrossinline = parameter.isCrossinline()
                val isNoinline = parameter.isNoinline()
                var varargType: KotlinType? = null
                if (parameter.varargElementType != null) {
                    // A vararg parameter gets its element type from the new array type, using the
                    // built-ins of the owner's module.
                    varargType = DescriptorModules.getModule(owner).builtIns.getArrayElementType(kotlinType)
                }
                val source = parameter.source
                // The copy keeps the old index, annotations, name, flags and source, but takes the
                // new owner and type and passes null as its original.
                val copy = ParameterDeclarationImpl(
                    owner, null, index, annotations, name, kotlinType,
                    declaresDefault, isCrossinline, isNoinline, varargType, source
                )
                arrayList.add(copy)
            }
            return arrayList
        }

        @JvmStatic
        fun subtractRequested(al: AtomicLong, l: Long) {
            while (true) {
                val get = al.get()
                // An unbounded counter is never decreased.
                if (get == Long.MAX_VALUE) {
                    return
                }
                var l2: Long = get - l
                // Producing more than was requested is reported to RxJavaPlugins, and the counter
                // is stored as 0; for example, 2 minus 5 reports -3 and stores 0.
                if (l2 < 0L) {
                    RxErrorHandler.onError(IllegalStateException("More produced than requested: $l2"))
                    l2 = 0L
                }
                if (al.compareAndSet(get, l2)) {
                    break
                }
            }
        }

        // The library's own walk (its contextual and nullable descriptors are private to it).
        @OptIn(ExperimentalSerializationApi::class)
        @JvmStatic
        fun toClassId(descriptor: ValueDescriptor): KClass<*>? = descriptor.capturedKClass

        /**
         * Walks up the class supertypes until one of them exposes a Java static scope.
         */
        @JvmStatic
        fun findClassAncestor(descriptor: ClassDescriptor): JavaStaticScope? {
            var superClass: ClassDescriptor?
            val i = descriptor.defaultType.constructor.supertypes.iterator()
            while (true) {
                if (!i.hasNext()) {
                    superClass = null
                    break
                }
                val supertype = i.next()
                // Any is skipped, since it is the root and not a class ancestor of interest.
                if (BuiltInTypes.isAnyOrNullableAny(supertype)) {
                    continue
                }
                val classifier = supertype.constructor.declarationDescriptor
                // Only the first supertype that is a class or an enum is followed; interfaces are
                // passed over.
                if (DescriptorChecks.isClass(classifier) ||
                    DescriptorChecks.isEnumClass(classifier)
                ) {
                    superClass = classifier as ClassDescriptor
                    break
                }
            }
            if (superClass == null) {
                return null
            }
            val scope = superClass.staticScope
            return if (scope is JavaStaticScope) {
                scope
            } else {
                // Recurses once per class level until a Java static scope is found, or until no
                // class supertype remains, which gives null.
                findClassAncestor(superClass)
            }
        }

        @JvmStatic
        fun buildModule(moduleDeclaration: (SerializerModuleBuilder) -> Unit): SerializerModuleBuilder {
            // Creates the module with false, runs the declarations on it, and returns the filled
            // module.
            val module = SerializerModuleBuilder(false)
            moduleDeclaration.invoke(module)
            return module
        }

        @JvmStatic
        fun toLowercaseEntries(i: Int, tokens: List<EvmErc20Token>): ArrayList<WalletAsset> {
            val arrayList = ArrayList<WalletAsset>(tokens.size)
            val it = tokens.iterator()
            while (it.hasNext()) {
                val token = it.next()
                arrayList.add(
                    WalletAsset(
                        i,
                        token.contractAddress.lowercase(Locale.ENGLISH),
                        token.availableBalance,
                        token.decimals,
                        token.name,
                        token.shortName,
                        token.sorting,
                        token.lastSyncTime,
                        token.lightIconUrl,
                        token.darkIconUrl,
                        token.assetId,
                        token.familyShortName,
                        token.chainId,
                        token.parentWalletId
                    )
                )
            }
            return arrayList
        }
    }
}
