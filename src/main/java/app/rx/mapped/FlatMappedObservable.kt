package app.rx.mapped

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/** RxJava's SingleFlatMapObservable (swap.LazyFlowSupplier): the value of [source] goes on as the Observable [mapper] makes of it. */
class FlatMappedObservable<T : Any, R : Any>(
    private val source: SingleSource<T>,
    private val mapper: Function<in T, out ObservableSource<out R>>,
) : Observable<R>() {
    override fun subscribeActual(observer: Observer<in R>) {
        Single.wrap(source).flatMapObservable(mapper).subscribe(observer)
    }
}
