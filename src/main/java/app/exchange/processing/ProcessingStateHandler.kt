package app.exchange.processing

import app.base.KeyboardAwareFragment
import io.noone.androidwallet.databinding.ScreenPinBinding
import io.reactivex.rxjava3.functions.Consumer

/**
 * While the PIN is being checked the field and the confirm button take no input.
 * Kind 4 is the PIN check screen (app.main.rx.CheckPinFragment), the one kind made.
 */
class ProcessingStateHandler(private val target: Any, private val kind: Int) : Consumer<Boolean> {
    override fun accept(inProgress: Boolean) {
        val binding = (target as KeyboardAwareFragment<*, *>).binding as ScreenPinBinding
        binding.pinInput.pinEditText.isEnabled = !inProgress
        binding.actionButton.isEnabled = !inProgress
    }
}
