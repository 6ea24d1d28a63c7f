package marketlist

import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Observable

/**
 * The asset whose details the market leads to: the market selects it before it opens the asset
 * (its route carries the same id); the asset details screen reads the last one selected.
 */
class AssetDetailsInteractor(private val relay: () -> BehaviorRelay<String>) {

    constructor() : this(BehaviorRelay.create<String>())

    private constructor(own: BehaviorRelay<String>) : this({ own })

    /** Over the root's screen state (a graph's WalletViewState): its ids of the asset the asset screen shows, read on each call (the state swaps in a fresh relay when the screen is left). */
    constructor(state: app.domain.interactors.WalletViewState) : this({ state.assetIds })

    private val selected: BehaviorRelay<String> get() = relay()

    fun selectAsset(assetId: String) = selected.accept(assetId)

    fun selectedAsset(): Observable<String> = selected.hide()
}
