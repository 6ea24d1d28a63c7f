package sendstate

/** RateType under the name this package's importers use (app.exchange.jalveno.RateType). */
typealias RateType = app.exchange.jalveno.RateType
