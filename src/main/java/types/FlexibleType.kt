package types

/** FlexibleType under the name this package's importers use (kotlin.reflect.jvm.internal.impl.types.FlexibleType). */
typealias FlexibleType = kotlin.reflect.jvm.internal.impl.types.FlexibleType
