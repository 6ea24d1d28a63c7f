package app.di.factory

/** Dagger's factory, under the package app.wallet.inject.WalletInteractorProvider names it by. */
typealias Factory<T> = dagger.internal.Factory<T>
