/*
 * A Confirm screen with the optimal fee gets a fresh one-second interval feeding
 * TaskDispatcher(presenter, 5), with errors dropped. Any other pair only disposes the current
 * interval.
 */
package app.rx3

import app.alerts2.Fee
import io.reactivex.rxjava3.core.Observable as o_2
import app.asset2.TaskDispatcher
import java.util.concurrent.TimeUnit

internal class DelayedClearConsumer(
    private val presenter: SendConfirmPm,
) : mn.e_2<Pair<Fee, SendConfirmScreenState>> {
    override fun accept(p: Pair<Fee, SendConfirmScreenState>) {
        val (feeState, sendState) = p
        if (sendState is SendConfirmScreenState.Confirm && presenter.isOptimalFee(feeState)) {
            // The old interval is disposed before sendDisposable is replaced, so at most one
            // interval runs.
            presenter.sendDisposable?.dispose()
            // runs the task once a second until disposed
            val timer = o_2.interval(1L, TimeUnit.SECONDS)
            val observer = timer.subscribe(TaskDispatcher(presenter, 5), SilentErrorConsumer)
            presenter.sendDisposable = observer
        } else presenter.sendDisposable?.dispose()
    }
}
