package app.observable

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/** The items of [source], each turned into a Single by [mapper], as one stream of the Singles' results (the fee screen's fee changes). */
class ObservableSingleMapper<T : Any, R : Any>(
    private val source: ObservableSource<*>,
    private val mapper: Function<T, out SingleSource<out R>>,
) : Observable<R>() {

    @Suppress("UNCHECKED_CAST")
    override fun subscribeActual(observer: Observer<in R>) {
        Observable.wrap(source as ObservableSource<T>).flatMapSingle(mapper).subscribe(observer)
    }
}
