package app.ui.pin

import android.widget.ImageView
import app.base.KeyboardAwareFragment
import app.media.show
import io.noone.androidwallet.databinding.ScreenPinBinding

/**
 * The PIN screen's six dots (its PIN indicator), for a lazy value of the screen; the indicator is shown once asked for.
 * Kind 1 is the PIN check screen (app.main.rx.CheckPinFragment), the one kind made.
 */
class PinDotsSupplier(private val target: Any, private val kind: Int) : () -> List<ImageView> {
    override fun invoke(): List<ImageView> {
        val indicator = ((target as KeyboardAwareFragment<*, *>).binding as ScreenPinBinding).pinIndicator
        indicator.root.show()
        return listOf(indicator.iv1, indicator.iv2, indicator.iv3, indicator.iv4, indicator.iv5, indicator.iv6)
    }
}
