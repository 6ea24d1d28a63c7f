package app.common

/** OptionalValue under the name this package's importers use (common.OptionalValue). */
typealias OptionalValue<T> = common.OptionalValue<T>
