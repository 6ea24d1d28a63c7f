package utxo

/** The Litecoin wallet, with its in and out address indexes, under the name app.flow.ChainFilter imports it by. */
typealias UtxoCoin = app.bitcoin.LtcWallet
