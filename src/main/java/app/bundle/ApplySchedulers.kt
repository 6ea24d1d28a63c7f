@file:JvmMultifileClass
@file:JvmName("ReactiveOpsKt")

package app.bundle

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/** Single run on the IO scheduler, its result observed on the main thread */
fun <T : Any> Single<T>.applySingleSchedulers(): Single<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/** Maybe run on the IO scheduler, its result observed on the main thread */
fun <T : Any> Maybe<T>.applyMaybeSchedulers(): Maybe<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/** Observable run on the IO scheduler, its items observed on the main thread */
fun <T : Any> Observable<T>.applyObservableSchedulers(): Observable<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/** Observable run on the IO scheduler, its items observed on the main thread (the wallet-currency screen's streams) */
fun <T : Any> Observable<T>.asNoiseDriver(): Observable<T> = applyObservableSchedulers()
