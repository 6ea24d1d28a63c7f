/*
 * Appends one keypad digit to the current step's entry and acts once it reaches the lock option's
 * maxLength. In SET it publishes at once for UNLOCK or BACKUP, or otherwise moves to CONFIRM. In
 * CONFIRM it publishes on a match or goes to ERROR.
 */
package app.pin

import app.util.ActionUtils.publish
import app.util.ActionUtils.setState
import io.reactivex.rxjava3.functions.Consumer

class DigitInputConsumer(private val viewModel: PinViewModel) : Consumer<String> {
    override fun accept(digit: String) {
        val pinStep = viewModel.step.value
        when (pinStep) {
            PinViewModel.PinStep.SET -> {
                val next = viewModel.firstPin.value!! + digit
                val limit = viewModel.lockOption.value.maxLength
                // A digit past the limit is dropped, and because next is then longer than limit no
                // check below fires: with a limit of 6, a seventh digit does nothing.
                if (next.length <= limit) {
                    viewModel.firstPin.accept(next)
                }
                // Unlocking takes one entry: the navigation checks the PIN typed.
                if (next.length == limit && (viewModel.flow == PinScreen.Caller.UNLOCK || viewModel.flow == PinScreen.Caller.BACKUP)) {
                    publish(viewModel.pinTarget, next)
                    // Returning stops the flow from also moving to CONFIRM.
                    return
                }
                if (next.length == limit) {
                    setState(viewModel.step, PinViewModel.PinStep.CONFIRM)
                }
            }
            PinViewModel.PinStep.CONFIRM -> {
                val next = viewModel.confirmPin.value!! + digit
                val limit = viewModel.lockOption.value.maxLength
                if (next.length <= limit) {
                    viewModel.confirmPin.accept(next)
                }
                if (next.length == limit) {
                    if (next == viewModel.firstPin.value!!) {
                        publish(viewModel.pinTarget, next)
                    } else {
                        setState(viewModel.step, PinViewModel.PinStep.ERROR)
                    }
                }
            }
            else -> {}
        }
    }
}
