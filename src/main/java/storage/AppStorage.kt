package storage

import app.asset4.Asset
import app.asset4.AssetAppearance
import app.asset4.AssetCategory
import app.asset4.AssetColors
import app.asset4.AssetStatus
import app.asset4.AssetTon
import app.asset4.CoinType
import app.asset4.Evm
import app.media.ImageUrls
import db.AssetInfo
import db.DbAsset

/**
 * Maps the stored asset rows (an assets row, alone or joined with its asset_appearance row) to the
 * app's [Asset] model. Injected as an instance and also called on the class.
 */
class AppStorage {
    fun toAsset(info: AssetInfo): Asset = Companion.toAsset(info)

    /** A stored asset row as the app's asset (app.erc20.send.PipelineStep kind 3). */
    fun toDomain(asset: DbAsset): Asset = Companion.toAsset(asset)

    /** [toAsset] under the name the exchange repositories call it by (buy.repository.*AssetsMapper). */
    fun map(info: AssetInfo): Asset = Companion.toAsset(info)

    fun toAsset(asset: DbAsset): Asset = Companion.toAsset(asset)

    companion object {
        /** A stored asset row's key, its id (app.wallet.id.AddressParser as an RxJava map step). */
        fun read(info: AssetInfo): String = info.id

        fun toAsset(info: AssetInfo): Asset = Asset(
            name = info.name,
            shortName = info.shortName,
            decimals = info.decimals,
            contract = info.contract,
            family = CoinType.fromValue(info.family),
            category = AssetCategory.fromValue(info.category),
            lightLogo = info.lightLogo,
            darkLogo = info.darkLogo,
            identifier = info.id,
            index = info.index,
            isCashback = info.isCashback,
            evm = evm(info.evmChainId, info.evmFamilyName, info.evmChainIconLight, info.evmChainIconDark, info.evmFamilyShortName, info.evmFamilyFullName),
            parentAssetId = info.parentAssetId,
            appearance = appearance(info),
            status = AssetStatus.find(info.status) ?: AssetStatus.ACTIVE,
            familyName = info.familyName,
            ton = info.tonTokenCode?.let { AssetTon(it) },
        )

        /** A row without its appearance: mapped as the joined row with no appearance columns. */
        fun toAsset(asset: DbAsset): Asset = with(asset) {
            toAsset(AssetInfo(id, name, shortName, decimals, contract, family, category, darkLogo, lightLogo, index, isCashback,
                evmChainId, evmFamilyName, evmChainIconDark, evmChainIconLight, evmFamilyShortName, evmFamilyFullName,
                parentAssetId, status, familyName, tonTokenCode, null, null, null, null, null, null))
        }

        /** An EVM asset has a chain id; the other chain columns are then filled in too. */
        private fun evm(chainId: Long?, family: String?, iconLight: String?, iconDark: String?, shortName: String?, fullName: String?): Evm? =
            chainId?.let { Evm(it, family.orEmpty(), ImageUrls(iconLight, iconDark), shortName.orEmpty(), fullName.orEmpty()) }

        /** The appearance row is optional (left join): no angle means the asset has none. */
        private fun appearance(info: AssetInfo): AssetAppearance? {
            val darkAngle = info.darkAngle ?: return null
            val lightAngle = info.lightAngle ?: return null
            return AssetAppearance(
                dark = AssetColors(info.darkBackground ?: 0, darkAngle, colors(info.darkForeground)),
                light = AssetColors(info.lightBackground ?: 0, lightAngle, colors(info.lightForeground)),
                parentAssetId = info.parentAssetId,
                assetId = info.id,
            )
        }

        /** The stored foreground: numbers as asset_appearance holds them (AssetTheme's List<Int>, read back as Integers), or numeric texts. */
        private fun colors(values: List<*>?): List<Int> = values.orEmpty().map { it.toString().toDouble().toInt() }
    }
}
