package app.swapbase

import app.result.Outcome
import common.ConfigState
import io.reactivex.rxjava3.functions.Function

/**
 * A swap submit that failed, as the ready state carrying the failure, so the stream ends with a state the screen
 * shows (its error) instead of an error (app.jalveno.SwapViewModel.TransferSender). The submit streams of the swap
 * screens pass their form's [kind]; every kind turns the failure into the same state.
 */
class ErrorToOutcome(val kind: Int) : Function<Throwable, ConfigState<Outcome<Nothing>>> {
    override fun apply(error: Throwable): ConfigState<Outcome<Nothing>> = ConfigState.SwapReady(Outcome.Failure(error))
}
