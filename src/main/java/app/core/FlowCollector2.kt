package app.core

import me.dmdev.rxpm.PresentationModel
import me.dmdev.rxpm.State
import me.dmdev.rxpm.state

/** The presentation models' states, as the fee screen's model makes them. */
object FlowCollector2 {
    /** A state of [pm], holding [initialValue] until another value is set (none when null). */
    fun state(pm: PresentationModel, initialValue: Any? = null): State<Any> = pm.state(initialValue)
}
