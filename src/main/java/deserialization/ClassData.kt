package deserialization

/** ClassData under the name this package's importers use (kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassData). */
typealias ClassData = kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassData
