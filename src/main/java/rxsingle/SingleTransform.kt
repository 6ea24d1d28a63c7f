/*
 * Wraps a SingleSource so that each subscription maps its success value through the mapper, while
 * errors, including one the mapper throws, reach the observer unchanged.
 */
package rxsingle

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/** [source]'s value through [mapper] (Single.map; app.selector.ui.ActionLambda's request and send steps). */
class SingleTransform<T : Any, R : Any>(
    private val source: SingleSource<T>,
    private val mapper: Function<in T, out R>,
) : Single<R>() {
    /**
     * Each subscriber subscribes to the source again, so a cold source runs once per subscriber.
     */
    override fun subscribeActual(observer: SingleObserver<in R>) {
        Single.wrap(source).map(mapper).subscribe(observer)
    }
}
