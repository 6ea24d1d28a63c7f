package domain

/** The wallet details screens' name for the first commit's wallets.WalletProvider (wallets by wallet id). */
typealias WalletProvider = wallets.WalletProvider
