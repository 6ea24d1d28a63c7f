package app.solana.transfer

/** The SPL token send's request (app.transaction4.SendRequest, which TokenTransferUseCase sends) under the name app.text.CriteriaRouter uses. */
typealias SolSplTransferCriteria = app.transaction4.SendRequest
