package txbuilder

/** The raw UTXO transaction builder (tx.RawTxBuilder), as app.erc20.send.FeeTransactionBuilder builds its transfer with it. */
typealias TransactionBuilder = tx.RawTxBuilder
