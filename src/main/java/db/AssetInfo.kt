package db

/**
 * One row of `assets` joined with its `asset_appearance` row (on parent_asset_id), as the asset
 * queries read it. The appearance fields are null when the asset has no appearance row.
 */
data class AssetInfo(
    val id: String,
    val name: String,
    val shortName: String,
    val decimals: Int,
    val contract: String,
    val family: String,
    val category: String,
    val darkLogo: String?,
    val lightLogo: String?,
    val index: Int,
    val isCashback: Boolean,
    val evmChainId: Long?,
    val evmFamilyName: String?,
    val evmChainIconDark: String?,
    val evmChainIconLight: String?,
    val evmFamilyShortName: String?,
    val evmFamilyFullName: String?,
    val parentAssetId: String,
    val status: String,
    val familyName: String,
    val tonTokenCode: String?,
    val darkAngle: Int?,
    val darkBackground: Int?,
    val darkForeground: List<String>?,
    val lightAngle: Int?,
    val lightBackground: Int?,
    val lightForeground: List<String>?,
) {
    /** The asset's icons and id under the names the wallet mappers read (app.mapping3.BchWalletMapper). */
    val lightIconUrl: String? get() = lightLogo
    val darkIconUrl: String? get() = darkLogo
    val assetId: String get() = id

    /** The category ("coin", "token"), under the name the DEX asset list reads it by (buy.repository.CoinAssetsMapper). */
    val type: String get() = category

    /** The EVM chain's id, network name, coin symbol and family names under the names the EVM history steps (app.evm.data) read. */
    val createdAt: Long? get() = evmChainId
    val networkName: String? get() = evmFamilyName
    val symbol: String get() = shortName
    val familyShortName: String? get() = evmFamilyShortName

    // The names app.evm.data.CombinedTransactionFlow reads: the EVM chain id that links a row to its coin, the coin's
    // symbol and its network's name.
    val linkId: Long? get() = evmChainId
    val coinShortName: String get() = shortName
    val blockchainName: String get() = evmFamilyName ?: familyName
    val familyFullName: String? get() = evmFamilyFullName
}
