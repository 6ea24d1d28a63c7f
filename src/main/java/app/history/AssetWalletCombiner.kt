package app.history

import app.asset4.Asset
import filter.FilterDataList
import filter.FilterWalletModel
import app.wallet10.FeeAssetInfo
import app.wallet10.Wallet
import io.reactivex.rxjava3.functions.BiFunction

/**
 * Turns assets into wallet filter rows, keeping asset order and skipping assets with no matching
 * wallet.
 */
class AssetWalletCombiner(
    private val selectedIds: List<String>,
) : BiFunction<List<Asset>, List<Wallet>, List<FilterDataList>> {

    override fun apply(assets: List<Asset>, wallets: List<Wallet>): List<FilterDataList> {
        return assets
            .fold(ArrayList()) { list, assetInfo ->
                wallets.find { it.assetKey() == assetInfo.assetKey }?.let {
                    list.add(
                        FilterDataList(
                            FilterWalletModel(
                                assetInfo.name,
                                assetInfo.symbol,
                                assetInfo.iconUrl,
                                assetInfo.network,
                                assetInfo.contractAddress,
                                FeeAssetInfo.Finder.resolve(assetInfo, assets).balance,
                                it.id(),
                                it.uid()
                            ), selectedIds.contains(it.uid())
                        )
                    )
                }
                list
            }
    }
}
