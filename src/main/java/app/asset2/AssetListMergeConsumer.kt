/*
 * Takes a pair of an asset list and one extra asset, joins them into one list and starts a balance
 * flow for all of them. The result goes to the adapter built for the presenter. Errors go to
 * ErrorSinkConsumer, which drops them, and the subscription is added to the presenter's
 * disposables.
 */
package app.asset2

import app.asset4.Asset

import app.shimmer.CollectionUtils

import app.erc20.send.MultiFunctionAdapter

import io.reactivex.rxjava3.functions.Consumer as e_2

import app.bundle.observeOnMainSingle

@Suppress("UNCHECKED_CAST")
class AssetListMergeConsumer<T : Any>(private val presenter: AssetsViewModel) : e_2<T> {

    override fun accept(t: T) {
        val (infoAssets, state) = t as Pair<List<Asset>, Asset>
        // The single asset is appended at the end, so two listed assets plus one gives three, in
        // that order.
        val combinedAssets = infoAssets + CollectionUtils.wrapSingleton(state)
        app.wallet3.AssetBatch().apply {
            addAssets(combinedAssets)
            isGraphFires = true
            isRetainExchange = true
        }.buildBalanceFlow()
            .observeOnMainSingle()
            .subscribe(
                MultiFunctionAdapter(presenter, 6),
                ErrorSinkConsumer
            ).let(presenter.disposables::add)
    }
}
