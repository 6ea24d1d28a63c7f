package txbuilder

/** The scriptSig producer (tx.ScriptSigProducer), the third part tx.RawTxBuilder is made of, as app.erc20.send.FeeTransactionBuilder names it. */
typealias OutputFactory = tx.ScriptSigProducer
