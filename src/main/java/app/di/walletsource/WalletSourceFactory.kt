package app.di.walletsource

/** The factory of the transaction notifications screen's analytics (app.wallet.inject.WalletInteractorProvider's first part of the screen's model; app.navigation.FragmentProvider gives app.di4.GsonDaoProvider kind 1). */
typealias WalletSourceFactory = dagger.internal.Factory<app.analytics.AnalyticsHolderT>
