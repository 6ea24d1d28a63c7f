package sending

import app.asset4.Asset
import app.exchange.jalveno.AssetFullEntity
import common.Optional
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/** The asset the exchange form starts on (app.exchange.ui.SendViewModel): the catalog's first exchange asset, its price not yet known. */
class SendAssetMapper(private val processor: SendProcessor) : Function<List<Asset>, Single<Optional<AssetFullEntity>>> {
    override fun apply(assets: List<Asset>): Single<Optional<AssetFullEntity>> =
        Single.just(Optional(assets.firstOrNull()?.let { AssetFullEntity(it, Optional(null)) }))
}
