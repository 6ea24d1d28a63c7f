package wn

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import app.wallet.balance.singleFlatMap

/** RxJava's SingleFlatMap under its short name (app.wallet.balance.TransactionLoadMapper): see app.wallet.balance.singleFlatMap. */
inline fun <reified T : Any, R : Any> k_2(source: Single<*>, step: Function<in T, out SingleSource<out R>>): Single<R> =
    singleFlatMap(source, step)

/** The same, with a step that hands on its Single as Any. */
@JvmName("k_2Any")
inline fun <reified T : Any> k_2(source: Single<*>, step: Function<in T, out Any>): Single<Any> = singleFlatMap(source, step)
