package app.wallet.sync

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/** RxJava members under the short names WalletSyncBatcher calls them by. */

/** Observable.map. */
fun <T : Any, R : Any> Observable<T>.p(mapper: Function<in T, out R>): Observable<R> = map(mapper)

/** Completable.andThen: [next] runs after this one completes. */
fun Completable.d(next: CompletableSource): Completable = andThen(next)

/** Single.onErrorResumeNext. */
@Suppress("UNCHECKED_CAST")
fun <T : Any> Single<out T>.k(fallback: Function<in Throwable, out SingleSource<out T>>): Single<T> =
    Single.wrap(this as SingleSource<T>).onErrorResumeNext(fallback)

/** Single.flatMapCompletable. */
fun <T : Any> Single<T>.g(mapper: Function<in T, out CompletableSource>): Completable = flatMapCompletable(mapper)
