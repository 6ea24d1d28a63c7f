package app.cylevan

import app.browser.BrowserFragment
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/**
 * One mapper per kind; kind 10: the browser's refresh click reloads the page and goes on to the model's load action.
 */
class ResultHandler(private val target: Any, private val kind: Int) : Function<Unit, Observable<Unit>> {
    override fun apply(value: Unit): Observable<Unit> = when (kind) {
        10 -> Observable.fromCallable {
            (target as BrowserFragment).binding.webView.reload()
        }
        else -> throw IllegalArgumentException("no ResultHandler of kind $kind")
    }
}
