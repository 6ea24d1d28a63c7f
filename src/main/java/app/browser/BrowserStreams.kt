package app.browser

import io.reactivex.rxjava3.core.Observable

/** Streams of the browser's model (PermissionViewModel): the latest value of two sources each time either emits. */
object BrowserStreams {
    fun <T : Any> combineLatest(first: Observable<T>, second: Observable<T>): Observable<T> =
        Observable.defer {
            var last: T? = null
            Observable.combineLatest(first.doOnNext { last = it }, second.doOnNext { last = it }) { _, _ -> last!! }
        }
}
