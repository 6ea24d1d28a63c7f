package app.asset

/** An asset's coin family under the name the exchange form's preset pick (exchange.provider.WalletSelector) uses (app.asset4.CoinType). */
typealias AssetFamily = app.asset4.CoinType
