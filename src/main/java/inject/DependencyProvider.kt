package inject

/** A provider of one binding (javax.inject.Provider), under the name app.events3.ExchangeDetailsPmProvider uses. */
typealias DependencyProvider<T> = javax.inject.Provider<T>
