/*
 * Top-level helpers that keep no state of their own. Three builder extensions each register one
 * singleton definition in the root scope, and queue its factory in eagerInstances when the module
 * has createdAtStart set. The coroutine helpers start a suspend lambda either through its own
 * create or through a wrapper continuation. They pick one of two wrapper types by whether the
 * completion's context is EmptyCoroutineContext. The other functions derive and check cash
 * addresses, test expiry and HTTP methods, and build names from accessor or class symbols.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.util6

import com.valtatix.android.internal.common.model.Expiry
import com.valtatix.android.internal.utils.Time
import app.registry.SerializerModuleBuilder
import app.cashaddr.CashAddress
import app.cashaddr.CashAddressCodec
import app.coroutines.ContextLambdaContinuation
import app.coroutines.ContextSuspendContinuation
import app.coroutines.RestrictedLambdaContinuation
import app.coroutines.RestrictedSuspendContinuation
import app.descriptors.ClassSymbol
import app.di.definition.Definition
import app.di.definition.DefinitionKind
import app.di.naming.DefinitionKeys
import app.di.values.ValueDefinition
import app.di6.SingleDefinitionFunction
import app.di7.ScopeRegistry
import app.encoding3.CodecException
import app.hd.ExtendedKey
import app.jvmnames.JvmClassNames
import app.mapping.KotlinJavaClassMap
import app.moshi.AdapterProvider
import app.moshi.JsonAdapterEntry
import app.moshi.ServiceFactory
import app.names.SymbolName
import app.network.BitcoinCashParams
import app.resolve.DescriptorNames
import app.service.KeyedService
import app.textcase.AsciiCase
import app.typeconfig.TypeMappingDefaults
import app.typemapping.InternalNames
import util.cache.ClassNameCache
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.reflect.KClass

/**
 * Returns true as soon as one character has a code of 128 or more or is a letter. An empty string
 * gives false, "123" gives false and "12a" gives true.
 */
fun containsNonAsciiOrLetter(string: String): Boolean {

    return string.any { char ->
        char.code >= 128 || char.isLetter()
    }
}

// Registers a singleton that is also created eagerly when the module is marked to create at start.
fun SerializerModuleBuilder.registerKeyedValue(key: String, value: KClass<*>) {
    // The qualifier joins the key and the class name with an underscore, so one class registered
    // under two keys yields two distinct singletons.
    val qualifier = DefinitionKeys.named(key + "_" + with(ClassNameCache) { value.getClassName() })
    val definition = ServiceFactory(key, value)
    val scopeKey = ScopeRegistry.rootScopeId
    val kind = DefinitionKind.Singleton
    val factory = SingleDefinitionFunction.register(
        Definition(scopeKey, KeyedService::class, qualifier, definition, kind),
        this
    )
    if (createdAtStart) {
        eagerInstances.add(factory)
    }
}

fun SerializerModuleBuilder.registerAdapter(cls: Class<*>, adapter: Function1<*, *>) {
    // These casts check only that cls is a Class and adapter a Function1. Argument and result
    // types are erased, so a mismatch fails only when the adapter is invoked.
    val entry = JsonAdapterEntry(cls as Class<Any>, adapter as (com.squareup.moshi.Moshi) -> com.squareup.moshi.JsonAdapter<Any>)
    // The qualifier is the entry's string form, so entries with equal toString output get the same
    // name.
    val qualifier = DefinitionKeys.named(entry.toString())
    val definition = AdapterProvider(entry)
    val scopeKey = ScopeRegistry.rootScopeId
    val kind = DefinitionKind.Singleton
    val factory = SingleDefinitionFunction.register(
        Definition(scopeKey, JsonAdapterEntry::class, qualifier, definition, kind),
        this
    )
    if (createdAtStart) {
        eagerInstances.add(factory)
    }
}

fun SerializerModuleBuilder.registerValue(value: KClass<*>) {
    // The prefix here is the fixed "key_", while registerKeyedValue uses the caller's key.
    val qualifier = DefinitionKeys.named("key_" + with(ClassNameCache) { value.getClassName() })
    val definition = ValueDefinition(value, 1)
    val scopeKey = ScopeRegistry.rootScopeId
    val kind = DefinitionKind.Singleton
    val factory = SingleDefinitionFunction.register(
        Definition(scopeKey, KClass::class, qualifier, definition, kind),
        this
    )
    if (createdAtStart) {
        eagerInstances.add(factory)
    }
}

// Compiled suspend lambdas create their own continuation; anything else gets wrapped.
fun <T> (suspend T.() -> Unit).createCoroutine(
    receiver: T,
    completion: Continuation<Unit>
): Continuation<Unit> =
    if (this is BaseContinuationImpl)
        /**
         * create builds a fresh continuation bound to receiver and completion without running the
         * body.
         */
        create(receiver, completion)
    else {
        val context = completion.context
        // This is an identity test against the singleton empty context. An empty context needs no
        // context-carrying wrapper, and any other context is kept inside the wrapper.
        if (context === EmptyCoroutineContext)
            RestrictedLambdaContinuation(this, receiver, completion)
        else
            ContextLambdaContinuation(completion, context, this, receiver)
    }

/**
 * Wraps this continuation so a raw suspend call can receive it, using the same empty-context split
 * as createCoroutine.
 */
fun Continuation<*>.asCoroutineImpl(): BaseContinuationImpl {
    val context = context
    return if (context === EmptyCoroutineContext) {
        RestrictedSuspendContinuation(this as Continuation<Any?>)
    } else {
        ContextSuspendContinuation(this as Continuation<Any?>, context)
    }
}

/**
 * Derives the child key at index, encodes it and returns it as a cash address string under the
 * default network parameters.
 */
fun ExtendedKey.decodeParam(index: Int): String {
    val params = BitcoinCashParams.DEFAULT
    val childKey = ExtendedKey.deriveChild(this, index)
    val encodedKey = childKey.encoded()
    return CashAddress(params, encodedKey).address
}

/**
 * Only ContinuationImpl instances are intercepted; any other continuation is returned as it is.
 */
fun Continuation<Any?>.interceptContinuation(): Continuation<Any?> =
    (this as? ContinuationImpl)?.intercepted() ?: this

fun Expiry.isNotExpired(): Boolean {
    // The comparison is strict, so an expiry equal to the current second already counts as
    // expired: seconds 1000 at time 1000 gives false.
    return this.seconds > Time.getCurrentTimeInSeconds()
}

fun String.isBitcoinCashAddress(): Boolean {
    // Every payload character must occur in this set, so upper-case letters and other outside
    // characters fail before any decoding.
    val charset = "qpzry9x8gf2tvdw0s3jn54khce6mua7l"
    val components = split(":")
    // More than one colon gives three or more parts, as with "a:b:c", and is rejected.
    if (components.size > 2) {
        return false
    }

    val hasBchPrefix: Boolean
    if (components.size == 2) {
        // An explicit prefix must be exactly "bitcoincash". It is only combined with the decode
        // result below, so decoding still runs for a wrong prefix.
        hasBchPrefix = components.first() == "bitcoincash"
        if (!components.last().all { charset.contains(it) }) {
            return false
        }
    } else {
        // A bare payload without a colon is treated as carrying the expected prefix.
        hasBchPrefix = true
        if (!all { charset.contains(it) }) {
            return false
        }
    }

    return try {
        // Only a payload that decodes to exactly 20 bytes passes. A CodecException from malformed
        // input gives false instead of propagating.
        CashAddressCodec.decode(components.last()).size == 20 && hasBchPrefix
    } catch (e: CodecException) {
        false
    }
}

fun isUnsafeMethod(method: String): Boolean {
    // The comparison is exact and case-sensitive, so "get" or an empty string counts as unsafe.
    return method != "GET" && method != "HEAD"
}

// Derives a property name from an accessor name that starts with the given prefix, or null when it doesn't apply.
fun resolveRelativeUrl(
    url: SymbolName,
    prefix: String,
    mobileSiteExpected: Boolean = true,
    mobilePrefix: String? = null
): SymbolName? {

    // Null is returned for special names, for an identifier equal to the prefix, and where the
    // next character is a lower-case ASCII letter, as "getter" with prefix "get".
    if (!url.isSpecial) {
        val identifier = url.identifier
        if (identifier.startsWith(prefix) && identifier.length != prefix.length) {
            val c = identifier[prefix.length]
            if (c !in 'a'..'z') {
                // A replacement prefix wins over everything below, and the rest is appended with
                // no case change: "getName" with "set" gives "setName".
                if (mobilePrefix != null) {
                    return SymbolName.of(mobilePrefix + identifier.removePrefix(prefix))
                }

                // When no derived name is expected, the original symbol comes back unchanged.
                if (!mobileSiteExpected) {
                    return url
                }

                var name = identifier.removePrefix(prefix)
                if (name.isNotEmpty() && AsciiCase.isUpperCaseAt(0, name)) {
                    // A leading run of capitals is lowered except its last letter, which starts
                    // the next word. In "URLValue" the first lower case is at 4, so "URL" is
                    // lowered, giving "urlValue". An all-capital name such as "URL" is lowered
                    // entirely.
                    if (name.length != 1 && AsciiCase.isUpperCaseAt(1, name)) {
                        val firstLowerCase = (0..name.lastIndex).firstOrNull { !AsciiCase.isUpperCaseAt(it, name) }
                        name = if (firstLowerCase != null) {
                            val end = firstLowerCase - 1
                            AsciiCase.toLowerCase(name.substring(0, end)) + name.substring(end)
                        } else {
                            AsciiCase.toLowerCase(name)
                        }
                    } else if (name.isNotEmpty()) {
                        val first = name[0]
                        if (first in 'A'..'Z') {
                            name = first.lowercaseChar().toString() + name.substring(1)
                        }
                    }
                }
                // The derived name is returned only if SymbolName.isValid accepts it; otherwise
                // control falls through to null.
                if (SymbolName.isValid(name)) {
                    return SymbolName.of(name)
                }
            }
        }
    }
    return null
}

fun getInternalClassName(classDescriptor: ClassSymbol, separator: String): String {
    val fqName = DescriptorNames.fqNameSafe(classDescriptor).toUnsafe()
    // A Kotlin name with a mapped Java class takes that class's internal name. Otherwise the name
    // is computed from the descriptor with TypeMappingDefaults.
    val classId = KotlinJavaClassMap.mapKotlinToJava(fqName)
    val outerClassesNames = if (classId != null) {
        JvmClassNames.byClassId(classId).internalName
    } else {
        InternalNames.compute(classDescriptor, TypeMappingDefaults)
    }
    // The separator is appended after a dot: outer name "X" and separator "y" give "X.y".
    return "$outerClassesNames.$separator"
}

fun <T> (suspend T.() -> Unit).invokeWithContinuation(
    receiver: T,
    completion: Continuation<Unit>
): Any? {
    // The completion is wrapped first so the raw call below receives a BaseContinuationImpl.
    val coroutine = completion.asCoroutineImpl()
    // Calls the suspend lambda as a plain two-argument function. Whatever it returns, either its
    // value or the suspension marker, goes back to the caller unchanged.
    return (this as Function2<T, Continuation<Unit>, Any?>).invoke(receiver, coroutine as Continuation<Unit>)
}
