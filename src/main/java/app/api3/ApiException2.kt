package app.api3

/** ApiException2 under the name this package's importers use (app.api.ApiException2). */
typealias ApiException2 = app.api.ApiException2
