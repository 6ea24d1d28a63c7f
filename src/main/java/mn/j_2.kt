package mn

import io.reactivex.rxjava3.functions.Function7

/**
 * RxJava's Function7 under the short name its implementors use, with their method [f]; as a Function7 (whose values are
 * never null) it hands on to [f].
 */
interface j_2<T1, T2, T3, T4, T5, T6, T7, R : Any> :
    Function7<T1 & Any, T2 & Any, T3 & Any, T4 & Any, T5 & Any, T6 & Any, T7 & Any, R> {

    fun f(t1: T1, t2: T2, t3: T3, t4: T4, t5: T5, t6: T6, t7: T7): R

    override fun apply(t1: T1 & Any, t2: T2 & Any, t3: T3 & Any, t4: T4 & Any, t5: T5 & Any, t6: T6 & Any, t7: T7 & Any): R =
        f(t1, t2, t3, t4, t5, t6, t7)
}
