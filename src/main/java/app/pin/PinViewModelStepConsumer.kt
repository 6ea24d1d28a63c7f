/*
 * Erases the last digit of the pin being entered: the first pin in SET, the confirmation in
 * CONFIRM; other steps change nothing.
 */
package app.pin

import app.pin.PinViewModel.PinStep
import io.reactivex.rxjava3.functions.Consumer

class PinViewModelStepConsumer(private val viewModel: PinViewModel) : Consumer<PinStep> {
    override fun accept(it: PinStep) {
        when (it) {
            PinStep.SET -> {
                // The pin must already hold a value; dropLast(1) on an empty pin leaves it empty.
                val pin = viewModel.firstPin.value!!
                viewModel.firstPin.accept(pin.dropLast(1))
            }
            PinStep.CONFIRM -> {
                val confirmPin = viewModel.confirmPin.value!!
                viewModel.confirmPin.accept(confirmPin.dropLast(1))
            }
            else -> {}
        }
    }
}
