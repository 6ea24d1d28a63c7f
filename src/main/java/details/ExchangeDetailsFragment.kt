package details

/** ExchangeDetailsFragment under the name this package's importers use (app.exchange.details.ExchangeDetailsFragment); TEMPORARILY the float screen's seam, ExchangeDetailsPmFragment. */
typealias ExchangeDetailsFragment = ExchangeDetailsPmFragment
