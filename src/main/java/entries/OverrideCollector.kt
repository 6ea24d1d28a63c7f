package entries

import kotlin.reflect.jvm.internal.impl.resolve.OverridingStrategy
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ErrorReporter

/**
 * kotlin-reflect's strategy that collects the fake overrides into [result] and reports what it cannot resolve
 * (DescriptorResolverUtils' own, a class the library keeps package-private: built by its name).
 */
fun OverrideCollector(errorReporter: ErrorReporter, result: MutableSet<*>, isStaticContext: Boolean): OverridingStrategy {
    val constructor = Class.forName("kotlin.reflect.jvm.internal.impl.load.java.components.DescriptorResolverUtils\$1")
        .getDeclaredConstructor(ErrorReporter::class.java, Set::class.java, Boolean::class.javaPrimitiveType)
    constructor.isAccessible = true
    return constructor.newInstance(errorReporter, result, isStaticContext) as OverridingStrategy
}
