package functions

import io.reactivex.rxjava3.functions.Function

/** A step of [owner]'s chains taking [arity] value(s), run as [step] (app.exchange.ui.SendViewModel's options request). */
class BoundFunction<T : Any, R : Any>(private val arity: Int, private val owner: Any, private val step: Function<T, R>) : Function<T, R> {
    override fun apply(value: T): R = step.apply(value)
}
