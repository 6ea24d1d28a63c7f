/*
 * Stores the password field's whole text, replacing what was there, as the first entry in SET or
 * as the confirmation in CONFIRM; other steps drop it.
 */
package app.pin

import io.reactivex.rxjava3.functions.Consumer

class PasswordInputConsumer(private val viewModel: PinViewModel) : Consumer<String> {
    override fun accept(password: String) {
        val pinStep = viewModel.step.value
        when (pinStep) {
            PinViewModel.PinStep.SET -> {
                viewModel.firstPin.accept(password)
            }
            PinViewModel.PinStep.CONFIRM -> {
                viewModel.confirmPin.accept(password)
            }
            else -> {}
        }
    }
}
