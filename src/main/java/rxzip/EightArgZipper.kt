package rxzip

import io.reactivex.rxjava3.functions.Function8

/** An eight-argument function as the zipper of an eight-source zip (TxRequestMapper's Solana token branch). */
class EightArgZipper<T1 : Any, T2 : Any, T3 : Any, T4 : Any, T5 : Any, T6 : Any, T7 : Any, T8 : Any, R : Any>(
    private val function: (T1, T2, T3, T4, T5, T6, T7, T8) -> R
) : Function8<T1, T2, T3, T4, T5, T6, T7, T8, R> {
    override fun apply(t1: T1, t2: T2, t3: T3, t4: T4, t5: T5, t6: T6, t7: T7, t8: T8): R =
        function(t1, t2, t3, t4, t5, t6, t7, t8)
}
