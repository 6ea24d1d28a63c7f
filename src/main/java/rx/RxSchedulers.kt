package rx

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.schedulers.Schedulers

/** [single] run on the IO scheduler, its result observed on the main thread. */
fun <T : Any> applySingleSchedulers(single: Single<T>): Single<T> =
    single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/** [flowable] run on the IO scheduler, its items observed on the main thread. */
fun <T : Any> applyFlowableSchedulers(flowable: Flowable<T>): Flowable<T> =
    flowable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/** [applyFlowableSchedulers] as a call on the stream (app.di11.StatisticsPresenter's chart source). */
@JvmName("applyFlowableSchedulersTo")
fun <T : Any> Flowable<T>.applyFlowableSchedulers(): Flowable<T> = applyFlowableSchedulers(this)

/** [completable] run on the IO scheduler, its end observed on the main thread. */
fun applyCompletableSchedulers(completable: Completable): Completable =
    completable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/** The two results, once both [first] and [second] succeed, combined by [zipper]. */
fun <A : Any, B : Any, R : Any> zipSingles(first: Single<A>, second: Single<B>, zipper: BiFunction<in A, in B, out R>): Single<R> =
    Single.zip(first, second, zipper)

/** The same as [zipSingles]: both results combined by [combiner]. */
fun <A : Any, B : Any, R : Any> combineSingles(first: Single<A>, second: Single<B>, combiner: BiFunction<in A, in B, out R>): Single<R> =
    Single.zip(first, second, combiner)
