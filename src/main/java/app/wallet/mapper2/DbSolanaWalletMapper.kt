package app.wallet.mapper2

/** The Solana wallet row mapper that app.solana.SolanaProvider hands the gateway: FiatBalanceMapper maps the stored wallet row. */
typealias DbSolanaWalletMapper = FiatBalanceMapper
