package app.text

/** DecimalParser under the name this package's importers use (app.ripple.util.DecimalParser). */
typealias DecimalParser = app.ripple.util.DecimalParser
