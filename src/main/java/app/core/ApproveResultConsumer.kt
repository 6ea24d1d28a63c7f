package app.core

import app.exchange.screen.ApproveScreenState
import app.result.Outcome
import io.reactivex.rxjava3.functions.Consumer
import logging.Logger

/** The result of the approve call (app.core.DispatchFunction kind 0): approved, or the error to show. */
class ApproveResultConsumer(private val viewModel: ApproveExchangeViewModel) : Consumer<Outcome<*>> {
    override fun accept(result: Outcome<*>) {
        when (result) {
            is Outcome.Success -> viewModel.stateRelay.accept(ApproveScreenState.Approved)
            is Outcome.Failure -> viewModel.stateRelay.accept(viewModel.toErrorState(result.error))
        }
    }
}

/** A failure of the approve call's stream itself is logged (app.core.DispatchFunction kind 0). */
object ApproveErrorConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Logger.e(error)
    }
}
