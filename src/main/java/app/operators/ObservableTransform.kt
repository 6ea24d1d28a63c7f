package app.operators

import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/**
 * The items of [source], each turned by [transform] (a presentation model's action chain): a load it gives back (a
 * Single, Maybe or Observable) is run and its results go on, any other value goes on as it is.
 */
class ObservableTransform(
    private val source: ObservableSource<*>,
    private val transform: Function<Any, Any>,
) : Observable<Any>() {
    @Suppress("UNCHECKED_CAST")
    override fun subscribeActual(observer: Observer<in Any>) {
        wrap(source as ObservableSource<Any>).concatMap { item ->
            when (val result = transform.apply(item)) {
                is SingleSource<*> -> Single.wrap(result as SingleSource<Any>).toObservable()
                is MaybeSource<*> -> Maybe.wrap(result as MaybeSource<Any>).toObservable()
                is ObservableSource<*> -> wrap(result as ObservableSource<Any>)
                else -> just(result)
            }
        }.subscribe(observer)
    }
}
