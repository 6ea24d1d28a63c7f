package app.handlers

import app.asset2.AssetsViewModel
import io.reactivex.rxjava3.core.Observable

/** [kind] 1: each pull-to-refresh of the asset screen becomes a refresh request of its state. */
class RefreshHandler(private val owner: Any, private val kind: Int) : (Observable<Any>) -> Observable<*> {
    override fun invoke(param: Observable<Any>): Observable<*> = when (kind) {
        1 -> {
            val state = (owner as AssetsViewModel).walletViewState
            param.doOnNext { state.refreshes.accept(Unit) }
        }
        else -> throw NoWhenBranchMatchedException()
    }
}
