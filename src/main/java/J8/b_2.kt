package J8

/** InstanceFactory under the name this package's importers use (dagger.internal.InstanceFactory). */
typealias b_2<T> = dagger.internal.InstanceFactory<T>
