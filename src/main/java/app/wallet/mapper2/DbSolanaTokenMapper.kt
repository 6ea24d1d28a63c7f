package app.wallet.mapper2

/** The Solana token row mapper that app.solana.SolanaProvider hands the gateway: TransactionEntityMapper maps the stored token rows. */
typealias DbSolanaTokenMapper = TransactionEntityMapper
