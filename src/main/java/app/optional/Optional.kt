package app.optional

/** Optional under the name this package's importers use (common.Optional). */
typealias Optional<T> = common.Optional<T>
