package app.wallet.sync

/** The transaction pushes' settings (turned on or off, stored and sent to the backend), under the name app.wallet.inject.WalletInteractorProvider gives them. */
typealias TransactionNotificationsInteractor = app.notifications2.TransactionPushSettings
