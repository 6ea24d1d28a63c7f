package marketlist

import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Observable

/**
 * The asset whose details the market leads to: the market selects it before it opens the asset
 * (its route carries the same id); the asset details screen reads the last one selected.
 */
class AssetDetailsInteractor {
    private val selected = BehaviorRelay.create<String>()

    fun selectAsset(assetId: String) = selected.accept(assetId)

    fun selectedAsset(): Observable<String> = selected.hide()
}
