package app.ton

/** The TON send's criteria under the name the send router (app.text.CriteriaRouter) uses. */
typealias TonTransferCriteria = app.ton2.TransferRequest
