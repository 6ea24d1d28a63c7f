package typeutil

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt

/** kotlin-reflect's type-parameter helpers (types.typeUtil.TypeUtilsKt) under the names this package's importers use. */
object TypeParameterUtils {
    /** The upper bound that stands for the parameter: its first class bound, else its first bound. */
    @JvmStatic
    fun representativeUpperBound(parameter: TypeParameterDescriptor): KotlinType = TypeUtilsKt.getRepresentativeUpperBound(parameter)

    /** Whether one of the parameter's bounds leads back to the parameter itself (T : Comparable<T>). */
    @JvmStatic
    fun dependsOnParameters(parameter: TypeParameterDescriptor): Boolean = TypeUtilsKt.hasTypeParameterRecursiveBounds(parameter)
}
