package balance

/** WalletProvider under the name this package's importers use (domain.WalletProvider). */
typealias WalletProvider = domain.WalletProvider
