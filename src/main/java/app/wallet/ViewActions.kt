package app.wallet

import android.widget.ImageView
import androidx.core.view.children
import app.base.KeyboardAwareFragment
import io.noone.androidwallet.R
import io.noone.androidwallet.databinding.ScreenPinBinding
import io.reactivex.rxjava3.functions.Consumer

/**
 * The PIN screen's dots follow the length typed: the first [Int] dots are filled, the rest empty.
 * Kind 2 is the PIN check screen (app.main.rx.CheckPinFragment), the one kind made.
 */
class ViewActions(private val target: Any, private val kind: Int) : Consumer<Int> {
    override fun accept(length: Int) {
        val binding = (target as KeyboardAwareFragment<*, *>).binding as ScreenPinBinding
        binding.keyRow.children.filterIsInstance<ImageView>().forEachIndexed { index, dot ->
            dot.setImageResource(if (index < length) R.drawable.pin_dot_filled else R.drawable.pin_dot_empty)
        }
    }
}
