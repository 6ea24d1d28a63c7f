package app.rxutil

import common.Optional
import io.reactivex.rxjava3.core.Single

/** Singles of plain values. */
object SingleFactory {
    /** A single of [value]; it is held in an Optional since RxJava emits no null. */
    @JvmStatic
    fun <T> just(value: T?): Single<Optional<T>> = Single.just(Optional(value))
}
