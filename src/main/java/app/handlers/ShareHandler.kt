package app.handlers

import app.asset2.AssetsViewModel
import io.reactivex.rxjava3.core.Observable

/** [kind] 1: the asset screen's share taps open its share sheet (with the screen's share settings) through the navigate action. */
class ShareHandler(private val owner: Any, private val kind: Int) : (Observable<Any>) -> Observable<*> {
    override fun invoke(param: Observable<Any>): Observable<*> = when (kind) {
        1 -> {
            val viewModel = owner as AssetsViewModel
            param.doOnNext { viewModel.navigateAction.accept(viewModel.shareProvider.get()) }
        }
        else -> throw NoWhenBranchMatchedException()
    }
}
