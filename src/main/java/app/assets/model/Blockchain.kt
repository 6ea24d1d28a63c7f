package app.assets.model

/** The asset filter chips' name (app.navigation.ActionHandler) for an asset's coin family; it branches on the same ordinals. */
typealias Blockchain = app.asset4.CoinType
