package app.cylevan

import result.EvmResult
import io.reactivex.rxjava3.functions.Function

/**
 * A mapper of a finished step's value into the result its screen reads; [kind] selects the step, [target] is the
 * screen's model. Kind 6 (DelegatingHandler kind 8): a price alert created for the editor (alerts.AlertHolder) is a
 * successful result, as the alert screens' streams carry a created alert (EvmResult.EvmSuccess).
 */
class ResultMapper(val target: Any, val kind: Int) : Function<Any, Any> {

    override fun apply(value: Any): Any = when (kind) {
        6 -> EvmResult.EvmSuccess(value)
        else -> throw IllegalArgumentException("kind $kind")
    }
}
