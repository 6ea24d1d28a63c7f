package app.exchange.ui2

/**
 * Which list a buy selector's screen shows; app.di4.ScreenProvider picks its list model by the ordinal: the country
 * list (WalletItemListModel), the asset picker (AssetSelectionListModel), the chosen asset's wallet summary
 * (WalletSummaryListModel), the wallets' assets (WalletAssetListModel).
 */
enum class ScreenType {
    COUNTRY,
    ASSET,
    WALLET_SUMMARY,
    WALLET_ASSET,
}
