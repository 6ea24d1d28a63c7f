package app.combine

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.BiFunction

object SingleZips {
    /** The two values, once both sources have given theirs, combined by [combiner]. */
    fun <T1 : Any, T2 : Any, R : Any> zipFirst(
        first: SingleSource<T1>,
        second: SingleSource<T2>,
        combiner: BiFunction<in T1, in T2, out R>,
    ): Single<R> = rxzip.SingleZips.zip2(first, second, combiner)
}
