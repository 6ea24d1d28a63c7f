package app.tron.criteria

/** The TRC-20 token send's criteria (app.transactions2.SendTransactionRequest, which app.tron.transfer.TronTransactionSender sends) under the name app.text.CriteriaRouter uses. */
typealias TronTokenTransferCriteria = app.transactions2.SendTransactionRequest
