/*
 * Handles a submit click for a typed password. In SET it checks the length, then either finishes
 * at once for UNLOCK or BACKUP or moves to CONFIRM. In CONFIRM it publishes the PIN to pinTarget
 * when both entries match and goes to ERROR otherwise. Other steps ignore the click.
 */
package app.pin

import app.alerts2.LockOption
import app.util.ActionUtils.emit
import app.util.ActionUtils.publish
import app.util.ActionUtils.setState
import io.reactivex.rxjava3.functions.Consumer

class ConfirmPinConsumer(private val viewModel: PinViewModel) : Consumer<Unit> {
    override fun accept(unit: Unit) {
        val pinStep = viewModel.step.value
        when (pinStep) {
            PinViewModel.PinStep.SET -> {
                val lockOption = viewModel.lockOption.value
                val pass = viewModel.firstPin.value!!
                if (lockOption == LockOption.PASS) {
                    // A length outside minLength..maxLength leaves the step unchanged and turns
                    // submit back on.
                    if (pass.length > lockOption.maxLength || pass.length < lockOption.minLength) {
                        emit(viewModel.submitEnabled, true)
                    } else if (viewModel.flow == PinScreen.Caller.UNLOCK || viewModel.flow == PinScreen.Caller.BACKUP) {
                        publish(viewModel.pinTarget, pass)
                    } else {
                        setState(viewModel.step, PinViewModel.PinStep.CONFIRM)
                        emit(viewModel.submitEnabled, false)
                    }
                } else {
                    // Submitting in SET is only for passwords; any other lock option throws here.
                    throw IllegalStateException()
                }
            }
            PinViewModel.PinStep.CONFIRM -> {
                if (viewModel.firstPin.value == viewModel.confirmPin.value!!) {
                    publish(viewModel.pinTarget, viewModel.firstPin.value!!)
                } else {
                    setState(viewModel.step, PinViewModel.PinStep.ERROR)
                }
            }
            else -> {}
        }
    }
}
