package vn

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/** The first item of [source] as a Single (firstOrError), under the short name app.relay.socket.EventRouter calls. */
fun <T : Any> n_2(source: Observable<T>): Single<T> = source.firstOrError()
