package app.exchange.ui2

/** ErrorState under the name this package's importers use (app.state.ErrorState). */
typealias ErrorState = app.state.ErrorState
