package app.ton

/** The TON coin send's criteria (app.ton2.TransferRequest) under the name app.text.CriteriaRouter uses. */
typealias TonTransferCriteria = app.ton2.TransferRequest
