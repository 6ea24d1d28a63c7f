package app.elneren.confirm

import io.reactivex.rxjava3.functions.Consumer

internal class SendResultHandler(
    private val presenter: WpConfirmViewModel
) : Consumer<SendResult> {
    override fun accept(it: SendResult) {
        // Success and failure both go out through eventSubject, as FeeEvent and ConfirmEvent
        // respectively.
        when (it) {
            is SendResult.Success -> presenter.eventSubject.accept(FeeEvent(it.value))

            is SendResult.Failure -> presenter.eventSubject.accept(ConfirmEvent(it.value))
        }
    }
}
