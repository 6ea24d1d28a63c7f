package domain

/** Amount under the name this package's importers use (app.alerts2.Amount). */
typealias Amount = app.alerts2.Amount
