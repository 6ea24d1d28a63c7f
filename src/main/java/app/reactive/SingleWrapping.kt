package app.reactive

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource

/** [source] as a Single (RxJava's Single.wrap): the price alert edit's coroutine as the step app.browser.ResultAdapter returns. */
fun <T : Any> wrapSingle(source: SingleSource<T>): Single<T> = Single.wrap(source)
