package app.network

/** ApiException under the name this package's importers use (app.errors.ApiException). */
typealias ApiException = app.errors.ApiException
