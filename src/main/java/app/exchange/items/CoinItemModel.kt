package app.exchange.items

/** A tapped asset block of the swap screen: which side's asset is to be chosen (sent or received). */
typealias CoinItemModel = app.exchange3.SelectorType
