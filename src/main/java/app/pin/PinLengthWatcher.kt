/*
 * On each pin text change, reports whether any digit is entered and, unless the step is ERROR,
 * publishes the dot count, one extra for FOUR_DIGITS.
 */
package app.pin

import app.alerts2.LockOption
import app.pin.PinViewModel.PinStep
import io.reactivex.rxjava3.functions.Consumer

class PinLengthWatcher(
    private val pinViewModel: PinViewModel
): Consumer<String> {
    override fun accept(it: String) {
        val pin = it
        val hasInput =  pin.count() > 0
        pinViewModel.hasInput.accept(hasInput)
        if (pinViewModel.step.value != PinStep.ERROR) {
            val isFourDigits =  pinViewModel.lockOption.value == LockOption.FOUR_DIGITS
            val pinLength = pin.count()
            // E.g. "12" under FOUR_DIGITS publishes 3, and under any other option 2.
            val count = if (isFourDigits) pinLength + 1 else pinLength
            pinViewModel.pinLength.accept(count)
        }
    }
}
