package txbuilder

/** The sighash calculator (tx.WalletTransactionHelper), the second part tx.RawTxBuilder is made of, as app.erc20.send.FeeTransactionBuilder names it. */
typealias ScriptFactory = tx.WalletTransactionHelper
