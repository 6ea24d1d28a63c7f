package app.asset4

/**
 * The names app.wallet.mapper2.TransactionEntityMapper gives a token's colours: its standard info is the
 * asset's appearance (dark and light colours, the parent's and the token's asset ids), each entry one
 * theme's colours (background, angle, foreground).
 */
typealias AssetStandardInfo = AssetAppearance
typealias AssetStandardEntry = AssetColors
