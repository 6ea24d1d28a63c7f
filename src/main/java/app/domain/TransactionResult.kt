package app.domain

/** A send's result under the name the confirmation steps take it by (app.gateway.MultiActionFunction.accept): app.transaction.TransactionResult. */
typealias TransactionResult = app.transaction.TransactionResult
