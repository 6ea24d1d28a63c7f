package app.rx

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.core.SingleSource

/**
 * An observable source as the callers use it: subscribed as an Observable it passes every item of [source] on;
 * subscribed as a Single (Single.zip and the like) it gives the first item, or fails when [source] ends empty.
 */
class ObservableWrapper<T : Any>(private val source: ObservableSource<T>) : Observable<T>(), SingleSource<T> {

    override fun subscribeActual(observer: Observer<in T>) = source.subscribe(observer)

    override fun subscribe(observer: SingleObserver<in T>) = wrap(source).firstOrError().subscribe(observer)
}
