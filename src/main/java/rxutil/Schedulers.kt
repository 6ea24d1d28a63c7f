package rxutil

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

/* Where a presentation model's streams run: the work on the IO scheduler, the results on the main thread. */

fun <T : Any> Observable<T>.subscribeOnBackground(): Observable<T> = subscribeOn(Schedulers.io())

fun <T : Any> Observable<T>.observeOnUi(): Observable<T> = observeOn(AndroidSchedulers.mainThread())

fun <T : Any> Flowable<T>.subscribeFlowableOnBackground(): Flowable<T> = subscribeOn(Schedulers.io())

fun <T : Any> Flowable<T>.observeFlowableOnUi(): Flowable<T> = observeOn(AndroidSchedulers.mainThread())
