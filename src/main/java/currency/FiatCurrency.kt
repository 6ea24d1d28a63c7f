package currency

/** FiatCurrency under the name this package's importers use (app.fiat.FiatCurrency). */
typealias FiatCurrency = app.fiat.FiatCurrency
