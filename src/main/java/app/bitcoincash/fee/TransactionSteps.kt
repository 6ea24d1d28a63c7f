package app.bitcoincash.fee

/**
 * What a step of the Bitcoin Cash transfer hands on (CreateTransferTransactionLambda: the change address of the sending
 * wallet; CreateTransferStepLambda: the spendable coins), which app.cylevan.SendFlowAdapter then signs into a receipt.
 */
typealias TransactionSteps = Any
