package app.rx.wrapped

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.internal.operators.flowable.FlowableFromObservable
import org.reactivestreams.Subscriber

/** RxJava's FlowableFromObservable (swap.LazyFlowSupplier): the items of [source] as a Flowable. */
class FeeFlowable<T : Any>(private val source: ObservableSource<T>) : Flowable<T>() {
    override fun subscribeActual(subscriber: Subscriber<in T>) {
        FlowableFromObservable(source).subscribe(subscriber)
    }
}
