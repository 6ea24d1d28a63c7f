package app.availability

/** AvailabilityState under the name this package's importers use (app.trading.AvailabilityState). */
typealias AvailabilityState = app.trading.AvailabilityState
