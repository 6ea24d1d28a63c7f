package app.bundle

/** RelayObservables under the name this package's importers use (app.stream.RelayObservables). */
typealias RelayObservables = app.stream.RelayObservables
