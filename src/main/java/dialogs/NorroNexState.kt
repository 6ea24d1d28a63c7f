package dialogs

/**
 * The market row whose networks the asset network chooser lists, under the name app.wallet4.WalletAssetMapper's
 * network rows read it by (its assetIds pick the networks; it goes to the chooser with the rows).
 */
typealias NorroNexState = MarketListItem
