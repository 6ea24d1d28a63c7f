package inject

/** Factory under the name this package's importers use (dagger.internal.Factory). */
typealias Factory<T> = dagger.internal.Factory<T>
