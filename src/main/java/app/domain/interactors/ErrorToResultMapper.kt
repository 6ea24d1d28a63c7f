package app.domain.interactors


import io.reactivex.rxjava3.functions.Function
import app.wallet.ripple.FeeState
/**
 * Turns a failure into a FeeState that carries the error.
 */
object ErrorToResultMapper : Function<Throwable, FeeState<Any>> {
    override fun apply(t: Throwable): FeeState<Any> = FeeState(error = t)
}
