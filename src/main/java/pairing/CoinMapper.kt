package pairing

/** Pairs a value with the coin it was loaded for (kind 12: a coin's history in app.wallet5.WalletHelper kind 7): the built pairing step. */
typealias CoinMapper = app.exchange.dex.CombineFunction
