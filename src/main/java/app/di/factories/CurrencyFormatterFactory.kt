package app.di.factories

import javax.inject.Provider

/** The widget graph's currency formatting over the settings [source] (their fiat currency): hands on what [source] gives. */
class CurrencyFormatterFactory<T>(private val source: Provider<T>) : Provider<T> {
    override fun get(): T = source.get()
}
