package txbuilder

/** The signer of each input (tx.TxSigner), the first part tx.RawTxBuilder is made of, as app.erc20.send.FeeTransactionBuilder names it. */
typealias InputSelector = tx.TxSigner
