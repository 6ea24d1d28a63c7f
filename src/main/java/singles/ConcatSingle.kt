package singles

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/**
 * [source]'s value, or, when it fails, the value [valueSupplier] makes of the error ([value] when there is no supplier)
 * (an onErrorReturn).
 */
class ConcatSingle<T : Any>(
    private val source: SingleSource<out T>,
    private val valueSupplier: Function<in Throwable, out T>?,
    private val value: T?,
) : Single<T>() {
    override fun subscribeActual(observer: SingleObserver<in T>) {
        Single.wrap(source).map<T> { it }.onErrorReturn { error -> valueSupplier?.apply(error) ?: value ?: throw error }
            .subscribe(observer)
    }
}
