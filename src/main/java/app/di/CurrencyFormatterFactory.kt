package app.di

/** The currency formatter's factory (app.di.factories.CurrencyFormatterFactory) under the package the send-screen factory imports it from. */
typealias CurrencyFormatterFactory = app.di.factories.CurrencyFormatterFactory<*>
