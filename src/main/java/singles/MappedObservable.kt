package singles

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/** [source]'s value mapped by [mapper] to the Single that follows it, whose value this gives (a flatMap). */
class MappedObservable<T : Any>(
    private val source: SingleSource<T>,
    private val mapper: Function<in T, *>,
) : Single<Any>() {
    @Suppress("UNCHECKED_CAST")
    override fun subscribeActual(observer: SingleObserver<in Any>) {
        Single.wrap(source).flatMap { mapper.apply(it) as SingleSource<Any> }.subscribe(observer)
    }
}
