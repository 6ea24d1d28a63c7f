package app.solana.transfer

/** The SOL send's criteria under the name the send router (app.text.CriteriaRouter) uses. */
typealias SolTransferCriteria = app.transaction4.SolanaTransferCriteria
