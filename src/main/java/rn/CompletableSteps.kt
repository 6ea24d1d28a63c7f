package rn

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.Callable

/** RxJava's Completable operators under the short names app.wallet.sync.WalletSyncBatcher calls them by. */

/** CompletableFromCallable: runs [callable] when subscribed. */
fun c_2(callable: Callable<*>): Completable = Completable.fromCallable(callable)

/** CompletableMergeIterable: completes when every one of [sources] has completed; the first error fails it. */
fun o_2(sources: Iterable<CompletableSource>): Completable = Completable.merge(sources)

/** CompletableOnErrorComplete: a step whose failure does not fail the steps after it. */
fun r_2(source: CompletableSource): Completable = Completable.wrap(source).onErrorComplete()

/** CompletablePeek: [onError] sees the error, [onComplete] runs on completion. */
fun s_2(source: CompletableSource, onError: Consumer<in Throwable>, onComplete: Action): Completable =
    Completable.wrap(source).doOnError(onError).doOnComplete(onComplete)

/** CompletableResumeNext: on an error, goes on with the Completable [fallback] gives for it. */
fun t_2(source: CompletableSource, fallback: Function<in Throwable, out CompletableSource>): Completable =
    Completable.wrap(source).onErrorResumeNext(fallback)

/** CompletableEmpty: [e] completes at once (app.asset2.MultiActionHandler kind 11, when there is nothing to sync). */
object f_2 {
    @JvmField
    val e: Completable = Completable.complete()
}

/** Completes when every one of [sources] has completed (app.asset2.MultiActionHandler kind 11: one step a token). */
fun p_2(sources: Iterable<CompletableSource>): Completable = o_2(sources)
