package app.relayrx

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

object RelaySingles {
    /** The first value either relay gives (the same relay twice: its first value). */
    fun <T : Any> firstOf(first: Observable<T>, second: Observable<T>): Single<T> =
        Observable.merge(first, second).firstOrError()
}
