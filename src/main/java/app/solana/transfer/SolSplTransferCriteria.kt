package app.solana.transfer

/** The SPL token send's criteria under the name the send router (app.text.CriteriaRouter) uses. */
typealias SolSplTransferCriteria = app.transaction4.SendRequest
