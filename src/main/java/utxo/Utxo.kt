package utxo

/** A spendable output with its signing key (address.TxInput), as app.erc20.send.FeeTransactionBuilder selects inputs from. */
typealias Utxo = address.TxInput
