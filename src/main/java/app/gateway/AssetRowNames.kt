package app.gateway

import app.asset4.Asset
import app.asset4.AssetTon
import app.asset4.Evm
import db.DbAsset

/*
 * sus_clearAndInsert reads the asset, and writes its row, under other names than the built asset and row
 * classes give them; these name them.
 */
internal val Asset.darkImageUrl: String? get() = darkLogo
internal val Asset.lightImageUrl: String? get() = lightLogo
internal val Asset.cashback: Boolean get() = isCashback
internal val Asset.networkName: String get() = familyName
internal val Asset.tonWalletContractCode: AssetTon? get() = ton
internal val AssetTon.value: String get() = walletContractCode

/** The EVM network of the asset: its short and full name, its name and its icons. */
internal val Evm.shortName: String get() = familyShortName
internal val Evm.fullName: String get() = familyFullName
internal val Evm.name: String get() = familyName
internal val Evm.darkImageUrl: String? get() = icons.darkImage
internal val Evm.lightImageUrl: String? get() = icons.lightImage

/** The stored asset row: [rank] is its place in the list, [cexId] the id of its network's coin asset. */
internal fun DbAsset(
    credentialId: Int, id: String, name: String, shortName: String, decimals: Int, contract: String, networkType: String,
    category: String, darkImageUrl: String?, lightImageUrl: String?, rank: Int, cashback: Boolean, chainId: Long?,
    chainShortName: String?, chainDarkImageUrl: String?, chainLightImageUrl: String?, chainFullName: String?,
    chainName: String?, cexId: String, status: String, networkName: String, walletContractCode: String?,
) = DbAsset(
    credentialId = credentialId, id = id, name = name, shortName = shortName, decimals = decimals, contract = contract,
    family = networkType, category = category, darkLogo = darkImageUrl, lightLogo = lightImageUrl, index = rank,
    isCashback = cashback, evmChainId = chainId, evmFamilyName = chainName, evmChainIconDark = chainDarkImageUrl,
    evmChainIconLight = chainLightImageUrl, evmFamilyShortName = chainShortName, evmFamilyFullName = chainFullName,
    parentAssetId = cexId, status = status, familyName = networkName, tonTokenCode = walletContractCode,
)
