/*
 * Forwards a ClassId to JvmClassName.byClassId and returns its result unchanged, holding no state.
 */
package app.jvmnames

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmClassName

object JvmClassNames {
    fun byClassId(classId: ClassId): JvmClassName = JvmClassName.byClassId(classId)
}
