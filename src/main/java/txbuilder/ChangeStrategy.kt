package txbuilder

/** The fourth part tx.RawTxBuilder is made of (tx.Closeables), as app.erc20.send.FeeTransactionBuilder names it. */
typealias ChangeStrategy = tx.Closeables
