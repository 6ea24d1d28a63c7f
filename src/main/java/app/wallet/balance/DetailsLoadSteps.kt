package app.wallet.balance

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/*
 * RxJava's SingleFlatMap and SingleMap over the steps of TransactionLoadMapper's branches: those steps are typed on
 * their input (app.send2.WalletUnwrapper, app.send2.TransactionSendFlow, app.tron.TransactionPreviewMapper) or are
 * multi-kind steps typed Function<Any, Any> (app.wallet.WalletModule), while the value before them is typed Any. The
 * value is checked to be the step's input type and handed to the step, as the operator does.
 */

/** SingleFlatMap with a typed step: the Single the step gives for [source]'s value is subscribed to. */
inline fun <reified T : Any, R : Any> singleFlatMap(source: Single<*>, step: Function<in T, out SingleSource<out R>>): Single<R> =
    source.flatMap { value -> step.apply(value as T) }

/** SingleFlatMap with a step that hands on its Single as Any: the Single it gives is subscribed to. */
@JvmName("singleFlatMapAny")
inline fun <reified T : Any> singleFlatMap(source: Single<*>, step: Function<in T, out Any>): Single<Any> =
    source.flatMap { value -> step.apply(value as T) as SingleSource<*> }.map { it }

/** Single.map with a step typed on its input. */
inline fun <reified T : Any, R : Any> Single<*>.map(step: Function<in T, out R>): Single<R> =
    map { value -> step.apply(value as T) }
