package descriptors

/** ClassDescriptor under the name this package's importers use (kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor). */
typealias ClassDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
