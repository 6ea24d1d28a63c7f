package types

/** KotlinType under the name this package's importers use (kotlin.reflect.jvm.internal.impl.types.KotlinType). */
typealias KotlinType = kotlin.reflect.jvm.internal.impl.types.KotlinType
