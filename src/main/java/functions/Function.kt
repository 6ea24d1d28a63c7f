package functions

/**
 * A mapping step over nullable values, the form of RxJava's io.reactivex.rxjava3.functions.Function that the
 * decompiled soups declare as Function<Any?, Any?> (app.bits.CompositeHandler); RxJava's own interface takes no
 * nullable type arguments, so Rx chains hand the step's value on through an adapter
 * (app.exchange.approve.flatMap).
 */
fun interface Function<T, R> {
    fun apply(t: T): R
}
