package wrappers

/** common.Optional (a value that may be absent) under the name this package's importers use. */
typealias ValueHolder<T> = common.Optional<T>
