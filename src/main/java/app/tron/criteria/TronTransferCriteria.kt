package app.tron.criteria

/** The TRX send's criteria (app.transactions2.TronSendRequest, which app.tron.transfer.TronTokenSender sends) under the name app.text.CriteriaRouter uses. */
typealias TronTransferCriteria = app.transactions2.TronSendRequest
