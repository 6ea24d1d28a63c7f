package app.rx

import io.reactivex.rxjava3.functions.Function

/**
 * A step of a chain that its owner carries out: [delegate] runs its [kind]-th step on each value
 * (payment.RequestHandler: the delayed completable of kind 8, the identification result of kind 9,
 * the security state of kind 11).
 */
class DelegateFunction<T : Any, R : Any>(private val delegate: Any?, private val kind: Int) : Function<T, R> {

    /** An owner whose steps a chain runs by number. */
    interface Step {
        fun run(kind: Int, value: Any): Any
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(value: T): R = (delegate as Step).run(kind, value) as R
}
