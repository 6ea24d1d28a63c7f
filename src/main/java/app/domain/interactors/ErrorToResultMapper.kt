package app.domain.interactors

/**
 * Turns a failure into a FeeState that carries the error.
 */
object ErrorToResultMapper : Function<Throwable, FeeState<Any>> {
    override fun apply(t: Throwable): FeeState<Any> = FeeState(error = t)
}
