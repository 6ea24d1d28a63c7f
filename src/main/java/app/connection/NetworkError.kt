package app.connection

/** NetworkError under the name this package's importers use (api.error.ApiException2.NetworkError). */
typealias NetworkError = api.error.ApiException2.NetworkError
