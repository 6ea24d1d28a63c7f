package app.currency

/** FiatCurrencyGateway under the name this package's importers use (app.fiat.FiatCurrencyGateway). */
typealias FiatCurrencyGateway = app.fiat.FiatCurrencyGateway
