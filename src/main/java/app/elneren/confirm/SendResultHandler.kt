package app.elneren.confirm

import io.reactivex.rxjava3.functions.Consumer

internal class SendResultHandler(
    private val presenter: WpConfirmViewModel
) : Consumer<SendResult> {
    override fun accept(it: SendResult) {
        // Success and failure both go out through uiEvents, as FeeEvent and ConfirmEvent
        // respectively.
        when (it) {
            is SendResult.Success -> presenter.uiEvents.accept(FeeEvent(it.value))

            is SendResult.Failure -> presenter.uiEvents.accept(ConfirmEvent(it.value))
        }
    }
}
