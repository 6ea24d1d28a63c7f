package factory

/** InstanceFactory under the name this package's importers use (dagger.internal.InstanceFactory). */
typealias InstanceFactory<T> = dagger.internal.InstanceFactory<T>
