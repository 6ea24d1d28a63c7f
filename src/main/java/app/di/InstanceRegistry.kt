package app.di

/** InstanceRegistry under the name this package's importers use (registry.InstanceRegistry). */
typealias InstanceRegistry<T> = registry.InstanceRegistry<T>
