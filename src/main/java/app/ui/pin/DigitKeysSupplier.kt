package app.ui.pin

import android.widget.TextView
import androidx.core.view.children
import app.base.KeyboardAwareFragment
import app.media.show
import io.noone.androidwallet.databinding.ScreenPinBinding

/**
 * The PIN screen's keypad keys, in digit order (the key at index i enters digit i); the keypad is shown once asked for.
 * Kind 2 is the PIN check screen (app.main.rx.CheckPinFragment), the one kind made.
 */
class DigitKeysSupplier(private val target: Any, private val kind: Int) : () -> List<TextView> {
    override fun invoke(): List<TextView> {
        val keyboard = ((target as KeyboardAwareFragment<*, *>).binding as ScreenPinBinding).numericKeyboard.root
        keyboard.show()
        return keyboard.children.filterIsInstance<TextView>().sortedBy { it.text.toString() }.toList()
    }
}
