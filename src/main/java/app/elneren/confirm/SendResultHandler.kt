package app.elneren.confirm

import app.util.ActionUtils
import io.reactivex.rxjava3.functions.Consumer

internal class SendResultHandler(
    private val presenter: WpConfirmViewModel
) : Consumer<SendResult> {
    override fun accept(it: SendResult) {
        // Success and failure both go out through eventSubject, as FeeEvent and ConfirmEvent
        // respectively.
        when (it) {
            is SendResult.Success -> ActionUtils.send(presenter.eventSubject, FeeEvent(it.value))

            is SendResult.Failure -> ActionUtils.send(presenter.eventSubject,  ConfirmEvent(it.value))
        }
    }
}
