package app.erc20.send

import io.reactivex.rxjava3.functions.Function
import sendmessages.FieldState

/** A check that could not run (no wallet yet, [kind] 2: MultiFunctionAdapter kind 14) marks nothing under the field. */
class ErrorFallbackMapper(private val kind: Int) : Function<Throwable, FieldState> {
    override fun apply(error: Throwable): FieldState = FieldState.None
}
