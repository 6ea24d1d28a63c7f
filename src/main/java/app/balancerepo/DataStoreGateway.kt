package app.balancerepo

/** DataStoreGateway under the name this package's importers use (app.gateway.DataStoreGateway). */
typealias DataStoreGateway = app.gateway.DataStoreGateway
