package app.eth

/** The ERC-20 token send use case under the name the send router (app.text.CriteriaRouter) uses. */
typealias Erc20CreateTransferTransaction = evm.transfer.Eth20CreateTransferTransaction
