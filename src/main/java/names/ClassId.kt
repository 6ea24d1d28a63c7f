package names

/** ClassId under the name this package's importers use (kotlin.reflect.jvm.internal.impl.name.ClassId). */
typealias ClassId = kotlin.reflect.jvm.internal.impl.name.ClassId
