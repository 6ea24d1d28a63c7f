package exchange

import app.exchange3.ProcessingState

/**
 * A DEX swap's processing state as its screen's rows are picked by it (app.erc20.send.PipelineStep kind 2, from
 * app.exchange3.DexExchangeProcessingModel's status): a lost connection is still loading, a failure keeps its
 * [FailedState.status] (an error's text, or cancelled).
 */
sealed class ExchangeState {
    object IdleState : ExchangeState()
    object LoadingState : ExchangeState()
    object SuccessState : ExchangeState()
    class FailedState(val status: ProcessingState.FailedState) : ExchangeState()

    companion object {
        fun of(status: ProcessingState): ExchangeState = when (status) {
            ProcessingState.IdleState -> IdleState
            ProcessingState.LoadingState, ProcessingState.ConnectionLostState -> LoadingState
            ProcessingState.SuccessState -> SuccessState
            is ProcessingState.FailedState -> FailedState(status)
        }
    }
}
