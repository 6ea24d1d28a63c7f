package app.validation

/** ValidationParams under the name this package's importers use (validation.ValidationParams). */
typealias ValidationParams = validation.ValidationParams
