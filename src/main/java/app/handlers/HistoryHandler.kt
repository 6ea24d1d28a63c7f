package app.handlers

import app.asset2.AssetsViewModel
import io.reactivex.rxjava3.core.Observable

/** [kind] 1: the asset screen's history taps go on to its navigate action, which opens the history for the asset. */
class HistoryHandler(private val owner: Any, private val kind: Int) : (Observable<Any>) -> Observable<*> {
    override fun invoke(param: Observable<Any>): Observable<*> = when (kind) {
        1 -> param.doOnNext((owner as AssetsViewModel).navigateAction.consumer)
        else -> throw NoWhenBranchMatchedException()
    }
}
