package asset

/** The asset received in a swap, under the name the fee previews (jalverex) use: app.asset4.Asset (shortName, logos). */
typealias AssetUI = app.asset4.Asset
