package app.typemapping

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.kotlin.DescriptorBasedTypeSignatureMappingKt
import kotlin.reflect.jvm.internal.impl.load.kotlin.TypeMappingConfiguration

object InternalNames {
    /** The JVM internal name of [klass], nested classes joined with '$'. */
    fun compute(klass: ClassDescriptor, configuration: TypeMappingConfiguration<*>): String =
        DescriptorBasedTypeSignatureMappingKt.computeInternalName(klass, configuration)
}
