/*
 * Records fetched assets in the shared batch and returns the identifiers of every asset gathered
 * so far, not just this call's.
 */
package app.wallet3

import app.asset4.Asset
import app.wallet3.AssetBalanceRepository.AssetBatch
import io.reactivex.rxjava3.functions.Function

class TokenListAppender(private val state: AssetBatch) : Function<List<Asset>, List<String>> {
    override fun apply(assets: List<Asset>): List<String> {
        state.addedAssets.addAll(assets)
        return state.addedAssets.toList().map { it.identifier }
    }
}
