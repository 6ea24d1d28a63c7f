/*
 * Wraps one Asset in a new AssetBatch, flagged as refresh-pending, loaded and stopped, and returns
 * that batch's buildBalanceFlow result.
 */
package app.asset2

import app.asset4.Asset
import app.shimmer.CollectionUtils

class AssetRequestMapper(val deps: ScriptPubKeyProducer) : io.reactivex.rxjava3.functions.Function<Asset, Any> {
    override fun apply(t: Asset): Any {

      return app.wallet3.AssetBatch().apply {
            assets.addAll(CollectionUtils.wrapSingleton(t))
            refreshPending = true
            loaded = true
            stopped = true
        }.buildBalanceFlow()
    }
}
