package rxextensions

import io.reactivex.rxjava3.core.Observable

/** The values of [source] as they change (a repeated value is not passed on again); [name] only names the call site. */
fun <T : Any> observeChanges(source: Observable<T>, name: Any?): Observable<T> = source.distinctUntilChanged()
