package app.assets

import app.asset2.AssetsViewModel
import app.wallet.state.WalletSyncState
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

/** [kind] 2: a finished sync gives the asset screen's wallet once, to be shown again; other sync events give nothing. */
class UpdatesMapper(private val owner: Any, private val kind: Int) : Function<Any, ObservableSource<Any>> {
    override fun apply(value: Any): ObservableSource<Any> = when (kind) {
        2 -> if (value is WalletSyncState.Complete) {
            (owner as AssetsViewModel).walletViewState.observeAssets().take(1).cast(Any::class.java)
        } else {
            Observable.empty()
        }
        else -> throw NoWhenBranchMatchedException()
    }
}
