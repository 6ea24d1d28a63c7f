package fiat

/** The selected fiat currency under the name this package's importers use (app.fiat.FiatCurrencyGateway). */
typealias FiatCurrencyGateway = app.fiat.FiatCurrencyGateway
