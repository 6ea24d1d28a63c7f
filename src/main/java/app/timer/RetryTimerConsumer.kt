package app.timer

import app.core.ApproveExchangeViewModel
import common.Optional
import io.reactivex.rxjava3.functions.Consumer

/**
 * Watches the approve screen's retry delay ([kind] 1: app.core.ResultConsumer): when the countdown
 * reaches zero the approval is started again.
 */
class RetryTimerConsumer(val viewModel: ApproveExchangeViewModel, val kind: Int) : Consumer<Optional<Long>> {
    override fun accept(delay: Optional<Long>) {
        if (delay.value == 0L) {
            viewModel.retry()
        }
    }
}
