package app.wallets

/** The transaction notifications' settings, under the name app.wallet.inject.WalletInteractorProvider imports. */
typealias WalletSource = app.notifications2.TransactionPushSettings
