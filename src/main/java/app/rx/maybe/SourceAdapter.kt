package app.rx.maybe

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeObserver
import io.reactivex.rxjava3.core.MaybeSource

/** A MaybeSource used as a Maybe, so its operators can follow. */
class SourceAdapter<T : Any>(private val source: MaybeSource<T>) : Maybe<T>() {
    override fun subscribeActual(observer: MaybeObserver<in T>) = source.subscribe(observer)
}
