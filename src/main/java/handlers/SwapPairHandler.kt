package handlers

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import swap.SwapViewModel

/**
 * Kind 12, as swap.SwapViewModel's observeWalletAndAsset builds it: the (wallet, asset) pair goes on only when both are
 * chosen; otherwise nothing is emitted.
 */
class SwapPairHandler(private val viewModel: SwapViewModel, private val kind: Int) : Function<Pair<*, *>, ObservableSource<Pair<*, *>>> {
    override fun apply(pair: Pair<*, *>): ObservableSource<Pair<*, *>> {
        check(kind == 12) { "kind $kind of SwapPairHandler is not built" }
        return if (pair.first != null && pair.second != null) Observable.just(pair) else Observable.empty()
    }
}
