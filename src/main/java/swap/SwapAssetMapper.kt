package swap

import app.asset4.Asset
import app.exchange.jalveno.AssetFullEntity
import common.Optional
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

/**
 * An asset picked on one side of the swap against the current asset (the side received): picked for the side
 * received ([toAsset]), it becomes current with its price ([source]) unless it already is; picked for the side sent
 * from, a current asset that is the same is cleared, since an asset is not swapped for itself.
 */
class SwapAssetMapper(
    private val toAsset: Boolean,
    private val asset: Asset,
    private val viewModel: SwapViewModel,
    private val source: ObservableSource<Optional<AssetFullEntity>>,
) : Function<Optional<AssetFullEntity>, ObservableSource<Optional<AssetFullEntity>>> {
    override fun apply(current: Optional<AssetFullEntity>): ObservableSource<Optional<AssetFullEntity>> {
        val same = current.value?.asset?.identifier == asset.identifier
        if (toAsset) return if (same) Observable.just(current) else source
        if (!same) return Observable.just(current)
        viewModel.resetValue(viewModel.assetSubject)
        return Observable.just(Optional(null))
    }
}
