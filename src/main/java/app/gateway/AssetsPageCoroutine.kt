/*
 * Fetches one page of assets from the remote API on the IO dispatcher and maps each row to an
 * Asset. Missing text becomes an empty string and missing numbers or flags become zero or false.
 */
package app.gateway

import app.asset4.Asset
import app.asset4.AssetCategory
import app.asset4.AssetStatus
import app.asset4.AssetTon
import app.asset4.CoinType
import app.asset4.Evm
import app.media.ImageUrls
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Start=(page-1)*pageSize ; третий параметр запроса пустой; берём `rows` */
suspend fun AssetsDataGateway.assetsPageCoroutine(page: Int, pageSize: Int): List<Asset> = withContext(Dispatchers.IO) {
    val resp = assetsApi.getAssetPage(page, pageSize, "")
    // The page number is 1-based: page 3 with pageSize 20 gives 40, so the third row of that page
    // gets index 42.
    val startIndex = (page - 1) * pageSize
    // A response without rows fails the whole call instead of returning an empty list. A row
    // without an id also throws, at the identifier access below.
    val rows = resp.rows ?: throw Exception()

    rows.mapIndexed { index, row ->
        Asset(
            name = row.name ?: "",
            shortName = row.shortName ?: "",
            decimals = row.decimals ?: 0,
            contract = row.contract ?: "",
            family = CoinType.fromValue(row.family.orEmpty()),
            category = AssetCategory.fromValue(row.category.orEmpty()),
            lightLogo = row.logos?.light?.takeIf { it.isNotEmpty() },
            darkLogo = row.logos?.dark?.takeIf { it.isNotEmpty() },
            identifier = row.id!!,
            index = startIndex + index,
            isCashback = row.isCashback ?: false,
            evm = row.evm?.let {
                // The chain icons come from the row's chainLogos, not from the evm object itself.
                Evm(
                    chainId = it.chainId,
                    familyName = it.family,
                    icons = ImageUrls(row.chainLogos?.light, row.chainLogos?.dark),
                    familyShortName = it.shortName,
                    familyFullName = it.name
                )
            },
            "",
            null,
            status = row.status?.let { AssetStatus.find(it) } ?: AssetStatus.ACTIVE,
            familyName = row.familyName ?: "",
            ton = row.ton?.walletCode?.let { AssetTon(it) }
        )
    }
}
