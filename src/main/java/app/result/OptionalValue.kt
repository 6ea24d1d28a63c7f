package app.result

/** The optional value under the name this package's importers use (common.Optional). */
typealias OptionalValue<T> = common.Optional<T>
