package app.wallet

import app.base.KeyboardAwareFragment
import io.noone.androidwallet.R
import io.noone.androidwallet.databinding.ScreenPinBinding
import io.reactivex.rxjava3.functions.Consumer

/**
 * The PIN screen's dots (its PIN indicator) follow the length typed: the first [Int] dots are filled, the rest empty.
 * Kind 2 is the PIN check screen (app.main.rx.CheckPinFragment), the one kind made.
 */
class ViewActions(private val target: Any, private val kind: Int) : Consumer<Int> {
    override fun accept(length: Int) {
        val indicator = ((target as KeyboardAwareFragment<*, *>).binding as ScreenPinBinding).pinIndicator
        listOf(indicator.iv1, indicator.iv2, indicator.iv3, indicator.iv4, indicator.iv5, indicator.iv6).forEachIndexed { index, dot ->
            dot.setImageResource(if (index < length) R.drawable.pin_dot_filled else R.drawable.pin_dot_empty)
        }
    }
}
