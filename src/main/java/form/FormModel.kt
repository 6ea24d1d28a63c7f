package form

import me.dmdev.rxpm.State
import me.dmdev.rxpm.widget.InputControl

/** A form with a switch and a text field that belongs to it (app.wallet5.WalletHelper kind 13: switching off clears the text). */
interface FormModel {
    val toggle: State<Boolean>
    val input: InputControl
}
