package app.asset2

import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import org.reactivestreams.Publisher

/**
 * The asset screen's one-kind mappers are typed Function<Any, Any>; the stream each kind returns is
 * turned into a Publisher here, the latest value kept when the screen reads slower than it comes.
 */
fun <T : Any> Single<T>.flatMapPublisher(mapper: Function<Any, Any>): Flowable<Any> =
    flatMapPublisher<Any> { value -> asPublisher(mapper.apply(value)) }

@Suppress("UNCHECKED_CAST")
fun asPublisher(source: Any): Publisher<Any> = when (source) {
    is Publisher<*> -> source as Publisher<Any>
    is Observable<*> -> (source as Observable<Any>).toFlowable(BackpressureStrategy.LATEST)
    is Single<*> -> (source as Single<Any>).toFlowable()
    is Maybe<*> -> (source as Maybe<Any>).toFlowable()
    else -> Flowable.just(source)
}
