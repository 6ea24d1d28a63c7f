/*
 * Moves the step to SUCCESS when a result arrives; the string itself is ignored.
 */
package app.pin

import app.util.ActionUtils.setState
import io.reactivex.rxjava3.functions.Consumer

class PinSuccessConsumer(private val viewModel: PinViewModel) : Consumer<String> {
    override fun accept(it: String) {
        setState(viewModel.step, PinViewModel.PinStep.SUCCESS)
    }
}
