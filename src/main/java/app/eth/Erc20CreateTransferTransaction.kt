package app.eth

/** The ERC-20 send's use case (evm.transfer.Eth20CreateTransferTransaction) under the name app.text.CriteriaRouter uses. */
typealias Erc20CreateTransferTransaction = evm.transfer.Eth20CreateTransferTransaction
