package descriptors

/** TypeParameterDescriptor under the name this package's importers use (kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor). */
typealias TypeParameter = kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor

/** DeclarationDescriptor under the name this package's importers use (kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor). */
typealias Declaration = kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
