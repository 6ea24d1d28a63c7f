package app.wallet.details

/** The asset's day of prices with its market rate, under the name the wallet details list reads it by (AssetPriceSnapshot). */
typealias AssetDetails = AssetPriceSnapshot
