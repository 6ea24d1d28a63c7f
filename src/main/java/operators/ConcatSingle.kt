package operators

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn

/**
 * RxJava's Single.onErrorReturn operator (its value, or the fallback [valueSupplier] gives for the error, else [value]),
 * under its obfuscated name; its value type stays non-null when [value] is null (app.text.JalvenoSendTransfer).
 */
class ConcatSingle<T : Any>(
    private val source: SingleSource<out T>,
    private val valueSupplier: Function<in Throwable, out T>?,
    private val value: T?,
) : Single<T>() {
    override fun subscribeActual(observer: SingleObserver<in T>) {
        SingleOnErrorReturn<T>(source, valueSupplier, value).subscribe(observer)
    }
}
