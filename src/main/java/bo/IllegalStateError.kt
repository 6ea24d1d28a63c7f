package bo

/** IllegalStateError under the name this package's importers use (app.errors.IllegalStateError). */
typealias IllegalStateError = app.errors.IllegalStateError
