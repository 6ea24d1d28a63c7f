package details

/** ExchangeDetailsFragment under the name this package's importers use (app.exchange.details.ExchangeDetailsFragment). */
typealias ExchangeDetailsFragment = app.exchange.details.ExchangeDetailsFragment
