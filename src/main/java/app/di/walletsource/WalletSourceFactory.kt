package app.di.walletsource

/** The factory of the transaction pushes' settings (app.wallet.inject.WalletInteractorProvider's first part of the screen's model). */
typealias WalletSourceFactory = dagger.internal.Factory<app.notifications2.TransactionPushSettings>
