package operators

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn

/**
 * RxJava's Single.onErrorReturn operator (SingleOnErrorReturn: [source]'s value, or the one [valueSupplier] gives for its
 * error), under its obfuscated name. A class rather than an alias, so that Kotlin callers passing the unused [value] as
 * null get the operator's value type from the source and the supplier.
 */
class ConcatSingle<T : Any>(
    private val source: SingleSource<out T>,
    private val valueSupplier: Function<in Throwable, out T>,
    private val value: T?,
) : Single<T>() {
    override fun subscribeActual(observer: SingleObserver<in T>) {
        SingleOnErrorReturn<T>(source, valueSupplier, value).subscribe(observer)
    }
}
