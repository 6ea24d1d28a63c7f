/*
 * Reacts to each step change: it clears the message, re-emits the header label and resets the
 * progress and busy flags. SET also empties both entries and disables submit. CONFIRM keeps the
 * first entry. ERROR schedules a field clear and then a return to SET.
 */
package app.pin

import app.util.ActionUtils.emit
import app.util.ActionUtils.setState
import io.reactivex.rxjava3.core.Single as v_2
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.TimeUnit

class PinStateConsumer(private val viewModel: PinViewModel) : Consumer<PinViewModel.PinStep> {
    override fun accept(pinStep: PinViewModel.PinStep) {
        setState(viewModel.message, "")

        val label = viewModel.buildLabel(
            viewModel.lockOption.value,
            viewModel.step.value
        )

        emit(viewModel.labelTarget, label)

        when (pinStep) {
            PinViewModel.PinStep.SET -> {
                with(viewModel) {
                    emit(progressTarget, 0)
                    // Both entries are emptied, so the next digits start a new PIN.
                    firstPin.accept("")
                    confirmPin.accept("")
                    emit(busyTarget, false)
                    emit(submitEnabled, false)
                }
            }
            // The first entry is kept because CONFIRM compares against it.
            PinViewModel.PinStep.CONFIRM -> {
                with(viewModel) {
                    emit(progressTarget, 0)
                    emit(busyTarget, false)
                }
            }
            PinViewModel.PinStep.ERROR -> {
                // After an error: tick after 3000 ms, back to SET after 3200 ms
                with(viewModel) {
                    // Kept in disposables so disposing the model cancels timers that are still
                    // pending; delay without a scheduler emits on RxJava's computation scheduler.
                    disposables.add(
                        v_2
                            .just(0)
                            .delay(
                                3000L,
                                TimeUnit.MILLISECONDS
                            )
                            .subscribe(TimerTickConsumer(viewModel), StackTraceConsumerC)
                    )

                    // This fires 200 ms after the tick, so the field is cleared before the step
                    // goes back to SET.
                    disposables.add(
                        v_2
                            .just(0)
                            .delay(
                                3200L,
                                TimeUnit.MILLISECONDS
                            )
                            .subscribe(ResetTimerConsumer(viewModel), StackTraceConsumerD)
                    )
                }
            }
            PinViewModel.PinStep.SUCCESS -> {}
        }
    }
}
