/*
 * Builds the wallet filter's entries from the asset and wallet lists, producing one entry per
 * asset that has a matching wallet. An entry is marked selected when that wallet's id is among the
 * ids given to the constructor. Entries follow the order of the asset list.
 */
package app.history

import app.asset4.Asset
import filter.FilterDataList
import filter.FilterWalletModel
import app.wallet10.FeeAssetInfo
import app.wallet10.Wallet
import io.reactivex.rxjava3.functions.BiFunction

class AssetWalletCombiner(
    private val selectedIds: List<String>,
) : BiFunction<List<Asset>, List<Wallet>, List<FilterDataList<FilterWalletModel>>> {

    override fun apply(assets: List<Asset>, wallets: List<Wallet>): List<FilterDataList<FilterWalletModel>> {
        return assets
            .fold(ArrayList<FilterDataList<FilterWalletModel>>()) { list, assetInfo ->
                wallets.find { it.assetId == assetInfo.identifier }?.let {
                    list.add(
                        FilterDataList(
                            FilterWalletModel(
                                assetInfo.name,
                                assetInfo.shortName,
                                assetInfo.familyName,
                                assetInfo.lightLogo,
                                assetInfo.darkLogo,
                                FeeAssetInfo.Finder.resolve(assetInfo, assets).images,
                                assetInfo.index,
                                it.id
                            ), selectedIds.contains(it.id)
                        )
                    )
                }
                list
            }
    }
}
