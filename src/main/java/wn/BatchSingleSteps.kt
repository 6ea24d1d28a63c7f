package wn

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/** RxJava's Single operators under the short names app.wallet.sync.WalletSyncBatcher calls them by. */

/** SingleMap: the value through [mapper]. */
fun <T : Any, R : Any> i_2(source: Single<T>, mapper: Function<in T, out R>): Single<R> = source.map(mapper)

/** SingleFlatMapCompletable: goes on with the Completable [mapper] makes of the value. */
fun <T : Any> l_2(source: Single<T>, mapper: Function<in T, out CompletableSource>): Completable = source.flatMapCompletable(mapper)

/** SingleToMaybe: the Single as a Maybe. */
fun <T : Any> s_2(source: Single<T>): Maybe<T> = source.toMaybe()

/** SingleResumeNext: on an error, goes on with the Single [fallback] gives for it. */
fun <T : Any> u_2(source: Single<out T>, fallback: Function<in Throwable, out SingleSource<out T>>): Single<T> =
    Single.wrap(source as SingleSource<T>).onErrorResumeNext(fallback)
