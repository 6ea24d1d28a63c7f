package app.ui.pin

import android.widget.ImageView
import androidx.core.view.children
import app.base.KeyboardAwareFragment
import io.noone.androidwallet.databinding.ScreenPinBinding

/**
 * The PIN screen's dots (the key row's images, one per place of the longest PIN), for a lazy value of the screen.
 * Kind 1 is the PIN check screen (app.main.rx.CheckPinFragment), the one kind made.
 */
class PinDotsSupplier(private val target: Any, private val kind: Int) : () -> List<ImageView> {
    override fun invoke(): List<ImageView> {
        val binding = (target as KeyboardAwareFragment<*, *>).binding as ScreenPinBinding
        return binding.keyRow.children.filterIsInstance<ImageView>().toList()
    }
}
