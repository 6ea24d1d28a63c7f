package app.wallet.mapper2

/**
 * The Solana transaction row mapper that app.solana.SolanaProvider hands the gateway. Its readers, the first commit's
 * solana.data.InsertTransactionsJob and ObserveTransactionsJob, hold it as their mapper and build the rows and the
 * transactions themselves, so it carries no member.
 */
object DbSolanaTransactionMapper
