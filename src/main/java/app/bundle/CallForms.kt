@file:JvmMultifileClass
@file:JvmName("ReactiveOpsKt")

package app.bundle

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.math.BigDecimal
import java.math.BigInteger

// The forms under which the decompiled callers name this package's scheduler and number helpers: each hands on to the
// helper it stands for, as the aliases of ReactiveSchedulers.kt do.

fun <T : Any> Observable<T>.observeOnUi(): Observable<T> = observeOnMainObservable()
fun <T : Any> Single<T>.observeOnUi(): Single<T> = observeOnMainSingle()
fun <T : Any> Single<T>.observeSingleOnUi(): Single<T> = observeOnMainSingle()
fun <T : Any> Observable<T>.subscribeOnBackground(): Observable<T> = subscribeOnIoObservable()
fun <T : Any> Single<T>.subscribeOnBackground(): Single<T> = subscribeOnIoSingle()
fun <T : Any> Observable<T>.subscribeInBackground(): Observable<T> = subscribeOnIoObservable()
fun <T : Any> Single<T>.subscribeSingleOnBackground(): Single<T> = subscribeOnIoSingle()
/** The static call form of [subscribeOnIoSingle] (app.wallet.litecoin.LitecoinActionHandler kind 9). */
@JvmName("subscribeOnIoSingleOf")
fun <T : Any> subscribeOnIoSingle(single: Single<T>): Single<T> = single.subscribeOnIoSingle()
/** The static call form of [subscribeOnIoFlowable] (app.wallet.balance.TransactionLoadMapper's Dogecoin branch). */
@JvmName("subscribeOnIoFlowableOf")
fun <T : Any> subscribeOnIoFlowable(flowable: io.reactivex.rxjava3.core.Flowable<T>): io.reactivex.rxjava3.core.Flowable<T> = flowable.subscribeOnIoFlowable()
fun <T : Any> Observable<T>.withSchedulers(): Observable<T> = applyObservableSchedulers()
fun <T : Any> Single<T>.withSingleSchedulers(): Single<T> = applySingleSchedulers()
fun <T : Any> Maybe<T>.applySchedulers(): Maybe<T> = applyMaybeSchedulers()
fun <T : Any> Observable<T>.applySchedulers(): Observable<T> = applyObservableSchedulers()

fun Boolean?.orFalse(): Boolean = app.bundle.or(this)

fun longToBigInteger(value: Long): BigInteger = BigInteger.valueOf(value)

/** The sum of the BigInteger that [selector] gives per item, zero for none. */
fun <T> Iterable<T>.sumAmountsBy(selector: (T) -> BigInteger): BigInteger = sumBigIntegers(this, selector)
fun <T> Iterable<T>.sumBy(selector: (T) -> BigInteger): BigInteger = sumBigIntegers(this, selector)

/** The sum of the BigDecimal that [selector] gives per item, zero for none. */
fun <T> Iterable<T>.sumAmounts(selector: (T) -> Any?): BigDecimal = sumOfDecimals(this, selector)
fun <T> Iterable<T>.sumWith(selector: (T) -> Any?): BigDecimal = sumOfDecimals(this, selector)
