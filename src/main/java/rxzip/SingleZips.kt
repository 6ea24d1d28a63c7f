/*
 * Wraps RxJava's Single.zip overloads as static functions of two and of five to eight sources. The
 * nine-source path goes through zipArray: zip9 hands over the values as an Array<Any> in source
 * order, and ZipFunction unpacks that array into a typed Function9 such as NineArgZipper.
 */
package rxzip

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function5
import io.reactivex.rxjava3.functions.Function6
import io.reactivex.rxjava3.functions.Function7
import io.reactivex.rxjava3.functions.Function8
import io.reactivex.rxjava3.functions.Function9
import io.reactivex.rxjava3.functions.Function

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

    /**
     * This is the widest typed overload here, so a Function8 such as EightArgZipper fits directly
     * as its zipper.
     */
    @JvmStatic
    fun <T1 : Any, T2 : Any, T3 : Any, T4 : Any, T5 : Any, T6 : Any, T7 : Any, T8 : Any, R : Any> zip8(
        s1: SingleSource<T1>, s2: SingleSource<T2>, s3: SingleSource<T3>, s4: SingleSource<T4>, s5: SingleSource<T5>,
        s6: SingleSource<T6>, s7: SingleSource<T7>, s8: SingleSource<T8>,
        zipper: Function8<in T1, in T2, in T3, in T4, in T5, in T6, in T7, in T8, out R>
    ): Single<R> = Single.zip(s1, s2, s3, s4, s5, s6, s7, s8, zipper)

    /** Nine sources, their values handed as an array to [zipper] (a [ZipFunction]). */
    @JvmStatic
    fun <R : Any> zip9(
        s1: SingleSource<*>, s2: SingleSource<*>, s3: SingleSource<*>, s4: SingleSource<*>, s5: SingleSource<*>,
        s6: SingleSource<*>, s7: SingleSource<*>, s8: SingleSource<*>, s9: SingleSource<*>,
        zipper: Function<in Array<Any>, out R>
    ): Single<R> = Single.zipArray(zipper, s1, s2, s3, s4, s5, s6, s7, s8, s9)

    /** A nine-argument zipper taking the zipped values as one array, in order. */
    class ZipFunction<T1 : Any, T2 : Any, T3 : Any, T4 : Any, T5 : Any, T6 : Any, T7 : Any, T8 : Any, T9 : Any, R : Any>(
        private val zipper: Function9<T1, T2, T3, T4, T5, T6, T7, T8, T9, R>
    ) : Function<Array<Any>, R> {
        // Generic types are erased, so each `as Tn` below checks nothing at runtime; a wrongly
        // typed element only fails later, as a ClassCastException where the value is used with its
        // real type.
        @Suppress("UNCHECKED_CAST")
        override fun apply(values: Array<Any>): R {
            // zip9 always passes nine sources, so this holds there; if it fails, the thrown
            // IllegalArgumentException becomes the zipped Single's error rather than a crash.
            require(values.size == 9) { "Array of size 9 expected but got ${values.size}" }
            // Element i is the value of source s(i+1): for example, values[8] is s9's value and
            // arrives as t9.
            return zipper.apply(
                values[0] as T1, values[1] as T2, values[2] as T3, values[3] as T4, values[4] as T5,
                values[5] as T6, values[6] as T7, values[7] as T8, values[8] as T9
            )
        }
    }

    /**
     * cache subscribes to source only on the first subscription; later subscribers, including
     * those arriving mid-run, get the same success or error replayed, and the upstream is not
     * disposed when subscribers leave.
     */
    @JvmStatic
    fun <T : Any> shared(source: Single<T>): Single<T> = source.cache()
}
