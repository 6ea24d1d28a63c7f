package app.exchange.fixed

/** ExchangeProvider under the name this package's importers use (app.exchange3.ExchangeProvider). */
typealias ExchangeProvider = app.exchange3.ExchangeProvider
