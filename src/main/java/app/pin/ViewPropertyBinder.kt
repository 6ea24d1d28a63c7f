/*
 * Binds a value to the view chosen by mode, casting both at each call, so a wrong receiver or
 * value type throws ClassCastException.
 */
package app.pin

import android.widget.TextView
import com.google.android.material.materialswitch.MaterialSwitch

/**
 * Sets a [TextView]'s text (mode 0) or a [MaterialSwitch]'s checked state (any other mode)
 */
class ViewPropertyBinder(private val receiver: Any, private val mode: Int)
    : (Any) -> Unit {

    override fun invoke(t: Any) {
        when (mode) {
            0 -> {
                val t1 = t as CharSequence
                val receiver0 = receiver as TextView
                receiver0.text = t1
            }
            else -> {
                // E.g. mode 1 with true checks the switch, and false unchecks it.
                val t1 = t as Boolean
                val receiver0 = receiver as MaterialSwitch
                receiver0.isChecked = t1
            }
        }
    }
}
