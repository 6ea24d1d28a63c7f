package rxzip

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function5
import io.reactivex.rxjava3.functions.Function6
import io.reactivex.rxjava3.functions.Function7
import io.reactivex.rxjava3.functions.Function8

/**
 * The zips of the send pipeline (app.wallet.balance.TxRequestMapper): each waits for every source's value and
 * hands them, in order, to the zipper; one failing source fails the whole. [shared] runs its source once and
 * gives every later subscriber the same result.
 */
object SingleZips {
    @JvmStatic
    fun <T1 : Any, T2 : Any, R : Any> zip2(
        s1: SingleSource<T1>, s2: SingleSource<T2>, zipper: BiFunction<in T1, in T2, out R>
    ): Single<R> = Single.zip(s1, s2, zipper)

    @JvmStatic
    fun <T1 : Any, T2 : Any, T3 : Any, T4 : Any, T5 : Any, R : Any> zip5(
        s1: SingleSource<T1>, s2: SingleSource<T2>, s3: SingleSource<T3>, s4: SingleSource<T4>, s5: SingleSource<T5>,
        zipper: Function5<in T1, in T2, in T3, in T4, in T5, out R>
    ): Single<R> = Single.zip(s1, s2, s3, s4, s5, zipper)

    @JvmStatic
    fun <T1 : Any, T2 : Any, T3 : Any, T4 : Any, T5 : Any, T6 : Any, R : Any> zip6(
        s1: SingleSource<T1>, s2: SingleSource<T2>, s3: SingleSource<T3>, s4: SingleSource<T4>, s5: SingleSource<T5>,
        s6: SingleSource<T6>, zipper: Function6<in T1, in T2, in T3, in T4, in T5, in T6, out R>
    ): Single<R> = Single.zip(s1, s2, s3, s4, s5, s6, zipper)

    @JvmStatic
    fun <T1 : Any, T2 : Any, T3 : Any, T4 : Any, T5 : Any, T6 : Any, T7 : Any, R : Any> zip7(
        s1: SingleSource<T1>, s2: SingleSource<T2>, s3: SingleSource<T3>, s4: SingleSource<T4>, s5: SingleSource<T5>,
        s6: SingleSource<T6>, s7: SingleSource<T7>, zipper: Function7<in T1, in T2, in T3, in T4, in T5, in T6, in T7, out R>
    ): Single<R> = Single.zip(s1, s2, s3, s4, s5, s6, s7, zipper)

    @JvmStatic
    fun <T1 : Any, T2 : Any, T3 : Any, T4 : Any, T5 : Any, T6 : Any, T7 : Any, T8 : Any, R : Any> zip8(
        s1: SingleSource<T1>, s2: SingleSource<T2>, s3: SingleSource<T3>, s4: SingleSource<T4>, s5: SingleSource<T5>,
        s6: SingleSource<T6>, s7: SingleSource<T7>, s8: SingleSource<T8>,
        zipper: Function8<in T1, in T2, in T3, in T4, in T5, in T6, in T7, in T8, out R>
    ): Single<R> = Single.zip(s1, s2, s3, s4, s5, s6, s7, s8, zipper)

    @JvmStatic
    fun <T : Any> shared(source: Single<T>): Single<T> = source.cache()
}
