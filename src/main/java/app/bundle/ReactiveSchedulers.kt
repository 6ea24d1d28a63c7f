@file:JvmMultifileClass
@file:JvmName("ReactiveOpsKt")

package app.bundle

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/** Observable observed on the main thread */
fun <T : Any> Observable<T>.observeOnMainObservable(): Observable<T> =
    observeOn(AndroidSchedulers.mainThread())

/** Flowable observed on the main thread */
fun <T : Any> Flowable<T>.observeOnMainFlowable(): Flowable<T> =
    observeOn(AndroidSchedulers.mainThread())

/** Observable subscribed on the IO scheduler */
fun <T : Any> Observable<T>.subscribeOnIoObservable(): Observable<T> =
    subscribeOn(Schedulers.io())

/** Flowable subscribed on the IO scheduler */
fun <T : Any> Flowable<T>.subscribeOnIoFlowable(): Flowable<T> =
    subscribeOn(Schedulers.io())

/** Completable subscribed on the IO scheduler */
fun Completable.subscribeOnIoCompletable(): Completable =
    subscribeOn(Schedulers.io())

/** Completable run on the IO scheduler, its end observed on the main thread */
fun Completable.applyCompletableSchedulers(): Completable =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/** Single observed on the main thread */
fun <T : Any> Single<T>.observeOnMainSingle(): Single<T> =
    observeOn(AndroidSchedulers.mainThread())

/** Single subscribed on the IO scheduler */
fun <T : Any> Single<T>.subscribeOnIoSingle(): Single<T> =
    subscribeOn(Schedulers.io())

/** Observed on the main thread, for any kind of stream. */
fun <T : Any> Observable<T>.observeOnMain(): Observable<T> = observeOnMainObservable()
fun <T : Any> Single<T>.observeOnMain(): Single<T> = observeOnMainSingle()
fun <T : Any> Flowable<T>.observeOnMain(): Flowable<T> = observeOnMainFlowable()
fun Completable.observeOnMain(): Completable = observeOn(AndroidSchedulers.mainThread())

/** Subscribed on the IO scheduler, for any kind of stream. */
fun <T : Any> Observable<T>.subscribeOnIo(): Observable<T> = subscribeOnIoObservable()
fun <T : Any> Single<T>.subscribeOnIo(): Single<T> = subscribeOnIoSingle()
fun <T : Any> Flowable<T>.subscribeOnIo(): Flowable<T> = subscribeOnIoFlowable()
fun Completable.subscribeOnIo(): Completable = subscribeOnIoCompletable()
