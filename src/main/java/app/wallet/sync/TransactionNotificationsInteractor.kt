package app.wallet.sync

/** The push-token registration (its gateways keep and send the transaction pushes' setting), under the name app.wallet.inject.WalletInteractorProvider gives it. */
typealias TransactionNotificationsInteractor = PushTokenRegistrar
