package app.wallets

/**
 * A named group of currencies (the wallet list's sections): [key] names the group, [currencies] holds the asset
 * identifiers it lists (app.wallet.ripple.WalletStateCombiner builds one WalletAssets per group).
 */
data class AssetGroup(val key: String, val currencies: List<String>)
