package app.main.rx

import android.view.KeyEvent
import android.view.View

/**
 * Keys pressed in the PIN field: a digit is entered as the keypad enters it, the delete key is the keypad's extra key
 * (backspace while something is typed). Other keys go to the field.
 */
class PinKeyListener(private val pm: PinController) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        if (event.action != KeyEvent.ACTION_DOWN) return false
        return when (keyCode) {
            in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9 -> {
                pm.digitClicks.accept((keyCode - KeyEvent.KEYCODE_0).toString())
                true
            }
            KeyEvent.KEYCODE_DEL -> {
                pm.pinActionClicks.accept(Unit)
                true
            }
            else -> false
        }
    }
}
