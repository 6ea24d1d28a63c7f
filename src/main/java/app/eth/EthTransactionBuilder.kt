package app.eth

/** The EVM coin send's signed transaction from the sender's address (evm.transfer.TransferSignedZipper) under the name app.text.CriteriaRouter uses. */
internal typealias EthTransactionBuilder = evm.transfer.TransferSignedZipper
