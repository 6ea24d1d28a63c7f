package app.events3

/**
 * The Dagger module of the exchange details screen's graph, handed to [ExchangeDetailsPmProvider] as Dagger hands a
 * module to its factories; the provider reads nothing of it.
 */
class ExchangeDetailsModule
