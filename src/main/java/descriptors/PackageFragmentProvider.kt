package descriptors

/** PackageFragmentProvider under the name this package's importers use (kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider). */
typealias PackageFragmentProvider = kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider
