package app.cylevan

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.await as awaitSingle

/**
 * R8's short name of Single.flatMapCompletable, as the merged lambdas of this package call it (RequestDispatcher kind
 * 12): the value handed to [mapper], whose result runs as a Completable (a stream's or a Single's items are left out).
 */
@Suppress("UNCHECKED_CAST")
internal fun Single<*>.g(mapper: Function<Any, Any>): Completable = flatMapCompletable { value ->
    when (val result = mapper.apply(value as Any)) {
        is CompletableSource -> Completable.wrap(result)
        is ObservableSource<*> -> Observable.wrap(result as ObservableSource<Any>).ignoreElements()
        is SingleSource<*> -> Single.wrap(result as SingleSource<Any>).ignoreElement()
        is MaybeSource<*> -> Maybe.wrap(result as MaybeSource<Any>).ignoreElement()
        else -> Completable.complete()
    }
}

/** Suspends until the Single succeeds and gives its value (kotlinx-coroutines-rx3's await, as ContactSupportActionCollector calls it). */
internal suspend fun <T : Any> Single<T>.await(): T = awaitSingle()
