package app.wallet.id

/** The chain of a wallet id, under the name the transaction details check it by (app.chain.ChainType). */
typealias CoinType = app.chain.ChainType
