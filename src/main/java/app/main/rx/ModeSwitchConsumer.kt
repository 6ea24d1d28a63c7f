/*
 * Handles the chosen LockOption after PIN validation, and only a CORRECT result does any work. It
 * calls onPinCorrect, pushes a navigation message and an alert state through the presenter's event
 * sinks, then schedules PinCompleteAction after a delay and keeps that subscription in the
 * presenter's disposables.
 */
package app.main.rx

import app.alerts2.LockOption
import app.alerts2.ValidationResult
import app.models.AuthDestination
import functions.Consumer
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty as CompletableComplete
import java.util.concurrent.TimeUnit

class ModeSwitchConsumer(
    val mode: ValidationResult,
    val presenter: PinController
) : Consumer<LockOption> {

    override fun accept(data: LockOption) {
        when (mode) {
            ValidationResult.CORRECT -> {

                presenter.onPinCorrect()

                val navAction = presenter.createMessage(data, true)
                presenter.messageEvents.accept(navAction)

                // A BackupImport destination maps to the BackupImport state, and every other
                // destination maps to Regular.
                val analyticsAction =
                    if (presenter.destination is AuthDestination.BackupImport) {
                        BalanceAlertState.BackupImport
                    } else {
                        BalanceAlertState.Regular
                    }
                presenter.alertEvents.accept(analyticsAction)

                // The empty completable delayed by 2500 ms runs PinCompleteAction once, and any
                // error goes to PrintStackTraceErrorConsumer.
                val completable = CompletableComplete.INSTANCE.delay(2500L, TimeUnit.MILLISECONDS)
                    .subscribe(PinCompleteAction(presenter, data),
                    PrintStackTraceErrorConsumer)
                // Kept in disposables so the pending delay can be disposed together with the rest.
                presenter.disposables.add(completable)
            }
            else -> {}
        }
    }
}
