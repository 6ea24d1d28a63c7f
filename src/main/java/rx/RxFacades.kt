package rx

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction

/** Singles out of relays, as the cylevan handlers call them. */
object RxFunctions {
    /** The first value of [source] as a Single ([name] names the relay, as the callers pass it twice). */
    @JvmStatic
    fun <T : Any> firstAsSingle(source: Observable<T>, name: Any?): Single<T> = source.firstOrError()
}

/** The package's Rx helpers under the object name the cylevan handlers import. */
object RxUtils {
    @JvmStatic
    fun <A : Any, B : Any, R : Any> zipSingles(first: Single<A>, second: Single<B>, zipper: BiFunction<in A, in B, out R>): Single<R> =
        rx.zipSingles(first, second, zipper)

    /** [zipSingles] under the name app.wallet5.WalletHelper kind 6 zips a transfer's two current states by. */
    @JvmStatic
    fun <A : Any, B : Any, R : Any> zipStreams(first: Single<A>, second: Single<B>, zipper: BiFunction<in A, in B, out R>): Single<R> =
        zipSingles(first, second, zipper)

    /** [flowable] run on the IO scheduler, observed on the main thread. */
    @JvmStatic
    fun <T : Any> scheduleFlowable(flowable: Flowable<T>): Flowable<T> = applyFlowableSchedulers(flowable)
}
