package app.combine

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.functions.Function5
import io.reactivex.rxjava3.schedulers.Schedulers

object SingleZips {
    /** The two values, once both sources have given theirs, combined by [combiner]. */
    fun <T1 : Any, T2 : Any, R : Any> zipFirst(
        first: SingleSource<T1>,
        second: SingleSource<T2>,
        combiner: BiFunction<in T1, in T2, out R>,
    ): Single<R> = rxzip.SingleZips.zip2(first, second, combiner)

    /** [zipFirst] under the name the send router (app.text.CriteriaRouter) calls. */
    fun <T1 : Any, T2 : Any, R : Any> zip2(
        first: SingleSource<T1>,
        second: SingleSource<T2>,
        combiner: BiFunction<in T1, in T2, out R>,
    ): Single<R> = zipFirst(first, second, combiner)

    /** The three values once all sources have given theirs, combined by [combiner]; one failing source fails the whole. */
    fun <T1 : Any, T2 : Any, T3 : Any, R : Any> zip3(
        first: SingleSource<T1>,
        second: SingleSource<T2>,
        third: SingleSource<T3>,
        combiner: Function3<in T1, in T2, in T3, out R>,
    ): Single<R> = Single.zip(first, second, third, combiner)

    /** The five values once all sources have given theirs, combined by [combiner] (rxzip.SingleZips.zip5). */
    fun <T1 : Any, T2 : Any, T3 : Any, T4 : Any, T5 : Any, R : Any> zip5(
        first: SingleSource<T1>,
        second: SingleSource<T2>,
        third: SingleSource<T3>,
        fourth: SingleSource<T4>,
        fifth: SingleSource<T5>,
        combiner: Function5<in T1, in T2, in T3, in T4, in T5, out R>,
    ): Single<R> = rxzip.SingleZips.zip5(first, second, third, fourth, fifth, combiner)

    /** [single], subscribed to on the IO scheduler. */
    fun <T : Any> subscribeOnIo(single: Single<T>): Single<T> = single.subscribeOn(Schedulers.io())
}
