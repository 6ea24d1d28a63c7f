package app.main.rx

import android.view.KeyEvent
import android.view.View

/**
 * The PIN check's field (CheckPinFragment): a hardware keyboard's digits are typed like the keypad's, its delete key
 * works like the keypad's backspace.
 */
class PinKeyListener(private val controller: PinController) : View.OnKeyListener {
    override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        if (event.action != KeyEvent.ACTION_DOWN) return false
        return when (keyCode) {
            in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9 -> {
                controller.digitClicks.accept((keyCode - KeyEvent.KEYCODE_0).toString())
                true
            }
            KeyEvent.KEYCODE_DEL -> {
                if (controller.pinInput.text.value.isNotEmpty()) controller.pinActionClicks.accept(Unit)
                true
            }
            else -> false
        }
    }
}
