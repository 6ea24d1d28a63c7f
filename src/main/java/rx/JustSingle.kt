package rx

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import java.util.concurrent.Callable

/** A Single of the value [source] gives when it is subscribed to (an error when it gives none). */
class JustSingle<T : Any>(private val source: Callable<out T?>) : Single<T>() {
    override fun subscribeActual(observer: SingleObserver<in T>) {
        Single.fromCallable(source).subscribe(observer)
    }
}
