package items

/** A history item (a transfer, a swap ...) under the name the EVM gateway (evm.EvmDataGateway) imports. */
typealias TransactionItem = app.transaction.BaseTransaction
