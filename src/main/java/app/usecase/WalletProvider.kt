package app.usecase

/** The wallet lookup (wallets.WalletProvider) under the package the send-screen factory imports it from. */
typealias WalletProvider = wallets.WalletProvider
