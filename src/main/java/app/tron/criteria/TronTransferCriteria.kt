package app.tron.criteria

/** The TRX send's criteria under the name the send router (app.text.CriteriaRouter) uses. */
typealias TronTransferCriteria = app.transactions2.TronSendRequest
