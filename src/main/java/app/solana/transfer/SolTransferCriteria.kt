package app.solana.transfer

/** The SOL send's criteria (app.transaction4.SolanaTransferCriteria) under the name app.text.CriteriaRouter uses. */
typealias SolTransferCriteria = app.transaction4.SolanaTransferCriteria
