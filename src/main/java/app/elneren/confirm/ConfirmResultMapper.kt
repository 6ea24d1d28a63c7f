package app.elneren.confirm

import io.reactivex.rxjava3.functions.Consumer

/**
 * The first step of a confirmed send (WpConfirmViewModel's result events): the dialog's state goes back to Idle while
 * the send runs, so a state from an earlier attempt is not shown over it; StateResultHandler publishes the outcome.
 */
internal class ConfirmResultMapper(
    private val presenter: WpConfirmViewModel
) : Consumer<Unit> {
    override fun accept(event: Unit) {
        presenter.confirmState.accept(ConfirmState.Idle)
    }
}
