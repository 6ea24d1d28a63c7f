package db

/**
 * Being a data class, equality and copy cover every field, so two rows differing only in a logo
 * URL are unequal.
 */
data class DbAsset(
    val credentialId: Int,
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
    val tonTokenCode: String?
)
