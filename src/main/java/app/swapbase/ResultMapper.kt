package app.swapbase

import common.ConfigState
import io.reactivex.rxjava3.functions.Function

/**
 * The last step of a swap's submit stream (app.jalveno.SwapViewModel.TransferSender): the submitted result, run
 * through [selector], as the ready state the screen's handler reads (an Outcome: success or the failure to show).
 */
class ResultMapper(private val selector: (Any?) -> Any?) : Function<Any, ConfigState<Any?>> {
    override fun apply(result: Any): ConfigState<Any?> = ConfigState.SwapReady(selector(result))
}
