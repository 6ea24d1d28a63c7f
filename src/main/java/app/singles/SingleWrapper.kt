package app.singles

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/** The first value of [source] as a Single (an error when it ends with none). */
fun <T : Any> SingleWrapper(source: Observable<T>): Single<T> = source.firstOrError()
