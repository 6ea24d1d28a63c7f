package sn

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/** The first item of [source] as a Single (firstOrError), under the short name app.relay.socket.EventRouter calls. */
fun <T : Any> l_2(source: Flowable<T>): Single<T> = source.firstOrError()

/** Single.map under the short name EventRouter maps the looked-up wallet by. */
fun <T : Any, R : Any> Single<T>.i(mapper: Function<in T, out R>): Single<R> = map(mapper)
