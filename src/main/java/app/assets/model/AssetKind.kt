package app.assets.model

/** The asset filter chips' name (app.navigation.ActionHandler) for an asset's category: a chain's coin or a token. */
typealias AssetKind = app.asset4.AssetCategory
