/*
 * Keeps only assets whose parent is one of the batch's accumulated token assets.
 */
package app.wallet3

import app.asset4.Asset
import app.mapping.ApproveResponseMapper
import app.wallet3.AssetBalanceRepository.AssetBatch
import io.reactivex.rxjava3.functions.Function

class WalletTokenFilter(private val state: AssetBatch) : Function<List<Asset>, List<Asset>> {
    override fun apply(assets: List<Asset>): List<Asset> {
        val wallets = state.addedAssets.filter(ApproveResponseMapper::isToken)
        val ids = wallets.map { it.identifier }
        // Each asset is checked by a linear scan of the ids; an empty batch yields an empty
        // result.
        return assets.filter { it.parentAssetId in ids }
    }
}
