package app.config

import app.mainscreen.MainPresenter
import io.reactivex.rxjava3.functions.Consumer

/**
 * The main screen's step on each value of its refresh stream (app.jalveno.ActionDispatch kind 6, as kind 7): the
 * refresh has answered, so the refresh spinner goes off (main.ClickSubscriber shows it once the stream is subscribed).
 */
class FetchConfigUseCase(private val presenter: MainPresenter, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) = presenter.hideLoadingEvent.accept(Unit)
}
