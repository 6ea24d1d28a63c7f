package app.di.provider

/** The inject provider, under the package app.wallet.inject.WalletInteractorProvider names it by. */
typealias Provider<T> = javax.inject.Provider<T>
