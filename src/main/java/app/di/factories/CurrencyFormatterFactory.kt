package app.di.factories

import javax.inject.Provider

/** The widget graph's currency formatting's factory: the settings [source] (their fiat currency), held as given (the widget's model keeps it). */
class CurrencyFormatterFactory<T>(val source: Provider<T>)
