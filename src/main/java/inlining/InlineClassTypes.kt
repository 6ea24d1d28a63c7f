package inlining

import kotlin.reflect.jvm.internal.impl.resolve.InlineClassesUtilsKt
import kotlin.reflect.jvm.internal.impl.types.KotlinType

/** kotlin-reflect's inline-class helpers (resolve.InlineClassesUtilsKt) under the names this package's importers use. */
object InlineClassTypes {
    /** The type an inline class wraps, as declared; null when the type is no inline class. */
    @JvmStatic
    fun unsubstitutedUnderlyingType(type: KotlinType): KotlinType? = InlineClassesUtilsKt.unsubstitutedUnderlyingType(type)
}
