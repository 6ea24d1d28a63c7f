package app.converter

/** BigIntegerConverter under the name this package's importers use (converters.BigIntegerConverter). */
typealias BigIntegerConverter = converters.BigIntegerConverter
