/*
 * Ends an error pause: it puts the step back to SET and emits the header label built for SET,
 * whatever the tick value.
 */
package app.pin

import app.util.ActionUtils.emit
import app.util.ActionUtils.setState
import io.reactivex.rxjava3.functions.Consumer

class ResetTimerConsumer(private val viewModel: PinViewModel) : Consumer<Int> {
    override fun accept(it: Int) {
        setState(viewModel.step, PinViewModel.PinStep.SET)

        val label = viewModel.buildLabel(
            viewModel.lockOption.value,
            PinViewModel.PinStep.SET
        )

        emit(viewModel.labelTarget, label)
    }
}
