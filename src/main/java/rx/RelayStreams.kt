package rx

/** RelayStreams under the name this package's importers use (app.relays.RelayStreams). */
typealias RelayStreams = app.relays.RelayStreams
