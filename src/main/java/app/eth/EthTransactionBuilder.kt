package app.eth

/** The Ethereum send's build step (app.text.CriteriaRouter): the sender's address to the signed value transfer. */
typealias EthTransactionBuilder = evm.transfer.TransferSignedZipper
