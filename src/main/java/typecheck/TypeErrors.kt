package typecheck

import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeKt

/** kotlin-reflect's error-type test (types.KotlinTypeKt) under the name this package's importers use. */
object TypeErrors {
    @JvmStatic
    fun isError(type: KotlinType): Boolean = KotlinTypeKt.isError(type)
}
