/*
 * Switches to a new lock option: clears both entered pins, stores the option, then rebuilds the
 * label.
 */
package app.pin

import app.alerts2.LockOption
import io.reactivex.rxjava3.functions.Consumer

class PinViewModelResetConsumer(private val viewModel: PinViewModel): Consumer<LockOption> {
    override fun accept(it: LockOption) {
        viewModel.firstPin.accept("")
        viewModel.confirmPin.accept("")
        val lockOptionState = viewModel.lockOption
        lockOptionState.accept(it)
        // Built after the option is stored, so the label reflects the new option and current step.
        val label = viewModel.buildLabel(viewModel.lockOption.value, viewModel.step.value)
        viewModel.labelTarget.accept(label)
    }
}
