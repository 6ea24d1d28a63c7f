package app.exchange.jalveno

/** The asset to get with its price, under the name app.exchange.ui.WalletFlowMapper reads it by. */
typealias AssetWithPrice = AssetFullEntity
