package app.tron.criteria

/** The TRC-20 token send's criteria under the name the send router (app.text.CriteriaRouter) uses. */
typealias TronTokenTransferCriteria = app.transactions2.SendTransactionRequest
