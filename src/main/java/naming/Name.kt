package naming

/** Name under the name this package's importers use (kotlin.reflect.jvm.internal.impl.name.Name). */
typealias Name = kotlin.reflect.jvm.internal.impl.name.Name
