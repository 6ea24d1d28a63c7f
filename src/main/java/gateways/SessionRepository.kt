package gateways

/** SessionRepository under the name this package's importers use (app.api3.SessionRepository). */
typealias SessionRepository = app.api3.SessionRepository
