package providers

/** Dagger's provider, under the package app.auth.di.AuthFlowProvider imports it from. */
typealias Provider<T> = javax.inject.Provider<T>
