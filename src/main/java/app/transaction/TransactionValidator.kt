package app.transaction

/** The send screen's checks under the name the send-screen factory gives them: the built app.send.SendTransactionValidator. */
internal typealias TransactionValidator = app.send.SendTransactionValidator
