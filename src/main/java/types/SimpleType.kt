package types

/** SimpleType under the name this package's importers use (kotlin.reflect.jvm.internal.impl.types.SimpleType). */
typealias SimpleType = kotlin.reflect.jvm.internal.impl.types.SimpleType
