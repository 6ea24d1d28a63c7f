/*
 * Wraps any error in a PartialFeeResult whose error field holds it.
 */
package app.domain.interactors


import io.reactivex.rxjava3.functions.Function
import app.data.result.PartialFeeResult as FeeState
object ErrorToResultMapper : Function<Throwable, FeeState<Any>> {
    override fun apply(t: Throwable): FeeState<Any> = FeeState(error = t)
}
