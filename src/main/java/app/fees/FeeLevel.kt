package app.fees

/** FeeLevel under the name this package's importers use (app.fee.FeeLevel). */
typealias FeeLevel = app.fee.FeeLevel
