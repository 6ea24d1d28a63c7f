package app.flowable

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import org.reactivestreams.Publisher

/** The first value [source] emits, or NoSuchElementException when it completes empty (Flowable.firstOrError). */
class FirstOrErrorSingle<T : Any>(private val source: Publisher<T>) : Single<T>() {
    override fun subscribeActual(observer: SingleObserver<in T>) {
        Flowable.fromPublisher(source).firstOrError().subscribe(observer)
    }
}
