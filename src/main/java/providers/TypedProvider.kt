package providers

/** A provider of one binding (javax.inject.Provider), under the name app.events3.ExchangeDetailsPmProvider uses. */
typealias TypedProvider<T> = javax.inject.Provider<T>
