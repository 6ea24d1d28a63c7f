package app.di.factories

import javax.inject.Provider

/** The widget graph's currency formatting's factory: the settings [source] (their fiat currency), held as given (the widget's model keeps it). */
class CurrencyFormatterFactory<T>(val source: Provider<T>) {
    /** A new formatter, as the limits screen makes one (the selected currency is handed to it as it changes). */
    fun get(): formatting.CurrencyFormatter = formatting.CurrencyFormatter()
}
