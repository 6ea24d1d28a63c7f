package app.signals

import app.util.ActionUtils

/** Signals without a value: a model's command, action, state or relay of Unit (the DEX details' dialog, app.analytics.MultiStepHandler kind 10). */
object SignalUtils {
    @JvmStatic
    fun emit(target: Any) = ActionUtils.send(target, Unit)
}
