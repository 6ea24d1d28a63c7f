package app.wallets

/** The transaction notifications screen's analytics, under the name app.wallet.inject.WalletInteractorProvider imports (its model's first part). */
typealias WalletSource = app.analytics.AnalyticsHolderT
