package descriptorimpl

/** AbstractTypeParameterDescriptor under the name this package's importers use (kotlin.reflect.jvm.internal.impl.descriptors.impl.AbstractTypeParameterDescriptor). */
typealias DeclaredTypeParameter = kotlin.reflect.jvm.internal.impl.descriptors.impl.AbstractTypeParameterDescriptor

/** TypeParameterDescriptorImpl under the name this package's importers use (kotlin.reflect.jvm.internal.impl.descriptors.impl.TypeParameterDescriptorImpl). */
typealias MutableTypeParameter = kotlin.reflect.jvm.internal.impl.descriptors.impl.TypeParameterDescriptorImpl
