/*
 * Flat row describing an asset under a credential: naming, decimals, contract, family, category,
 * logos, index and cashback flag, plus EVM chain fields and a TON token code, which are nullable,
 * so readers must handle assets lacking them.
 */
package db

/**
 * As a data class, it compares, hashes and copies by all twenty-two fields.
 */
data class DbAsset(
    @JvmField val credentialId: Int,
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val shortName: String,
    @JvmField val decimals: Int,
    @JvmField val contract: String,
    @JvmField val family: String,
    @JvmField val category: String,
    @JvmField val darkLogo: String?,
    @JvmField val lightLogo: String?,
    @JvmField val index: Int,
    @JvmField val isCashback: Boolean,
    @JvmField val evmChainId: Long?,
    @JvmField val evmFamilyName: String?,
    @JvmField val evmChainIconDark: String?,
    @JvmField val evmChainIconLight: String?,
    @JvmField val evmFamilyShortName: String?,
    @JvmField val evmFamilyFullName: String?,
    @JvmField val parentAssetId: String,
    @JvmField val status: String,
    @JvmField val familyName: String,
    @JvmField val tonTokenCode: String?
)
