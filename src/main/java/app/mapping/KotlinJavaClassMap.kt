package app.mapping

import kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqNameUnsafe

/** kotlin-reflect's map between Kotlin built-in classes and their Java classes. */
object KotlinJavaClassMap {
    fun mapKotlinToJava(fqName: FqNameUnsafe): ClassId? = JavaToKotlinClassMap.INSTANCE.mapKotlinToJava(fqName)
}
