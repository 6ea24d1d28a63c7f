package app.wallet.balance

/** The addresses screen's factory (app.wallet.provider.WalletInfoFactory) names the first commit's wallets.WalletProvider so. */
typealias WalletProvider = wallets.WalletProvider
