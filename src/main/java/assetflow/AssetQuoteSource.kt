package assetflow

import app.asset4.Asset
import app.exchange.jalveno.AssetFullEntity
import common.Optional
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Observer
import swap.SwapViewModel

/**
 * Kind 1, as swap.SwapViewModel's buildAssetQuote builds it: [asset] with its current price (empty while it has
 * none) becomes the swap's current asset (the one received).
 */
class AssetQuoteSource(private val kind: Int, private val viewModel: SwapViewModel, private val asset: Asset) :
    ObservableSource<Optional<AssetFullEntity>> {
    override fun subscribe(observer: Observer<in Optional<AssetFullEntity>>) {
        check(kind == 1) { "kind $kind of AssetQuoteSource is not built" }
        viewModel.assetsRepository.observePrice(asset.identifier)
            .first(Optional(null))
            .map { Optional(AssetFullEntity(asset, Optional(it.value))) }
            .doOnSuccess(viewModel.assetSubject)
            .toObservable()
            .subscribe(observer)
    }
}
