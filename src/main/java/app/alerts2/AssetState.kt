package app.alerts2

/**
 * A row that an inbox page's filter (AssetDetailViewModel.createAssetFilter) keeps or drops: only an enabled one is
 * kept (WalletAssetViewModel, AccountAssetViewModel through AssetStateFunction).
 */
interface AssetState {
    val isEnabled: Boolean
}
