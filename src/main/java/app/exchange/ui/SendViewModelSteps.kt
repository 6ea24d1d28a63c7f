package app.exchange.ui

import app.exchange3.PasteEvent
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer

// Steps of SendViewModel's chains that its file names without declaring them.

/** A paste the user asked for (balance, min or max), as loaded: the amount field takes it. */
class PasteEventConsumer(private val viewModel: SendViewModel) : Consumer<PasteEvent> {
    override fun accept(event: PasteEvent) = viewModel.resultRelay.accept(event)
}

/** A confirmation has ended (sent or failed): the screen stops showing it as loading. */
class ConfirmFinallyAction(private val viewModel: SendViewModel) : Action {
    override fun run() = viewModel.loadingState.accept(false)
}

/**
 * The fee options loaded for a send-all or typed amount: they become the options the swap model
 * offers (the same relay the screen resets to an empty state when there is nothing to ask for).
 */
class SendAllOptionsConsumer(private val viewModel: SendViewModel) : Consumer<common.FeeState<app.exchange.jalveno.OptionsEntity>> {
    override fun accept(options: common.FeeState<app.exchange.jalveno.OptionsEntity>) =
        viewModel.interactor.optionsStateRelay.accept(options)
}
