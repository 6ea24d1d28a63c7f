package app.transaction.mapping

/** The account info's mapper the gateway holds (app.solana.SolanaProvider); FetchAccountInfoJob maps the response itself. */
object SolanaAccountInfoMapper
