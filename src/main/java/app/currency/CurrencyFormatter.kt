package app.currency

/** The fiat currency formatter under the package the send-screen factory (app.transfer2.SendScreenFactory) imports it from. */
typealias CurrencyFormatter = formatting.CurrencyFormatter
