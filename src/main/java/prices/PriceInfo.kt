package prices

/** app.balance.FiatRate (the selected fiat currency's rate) under the name this package's importers use. */
typealias PriceInfo = app.balance.FiatRate
