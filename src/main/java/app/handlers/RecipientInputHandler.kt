package app.handlers

import app.event.UiEvent
import app.rx3.SendViewModel
import io.reactivex.rxjava3.core.Observable

/** Kind 5: the Done click of the sent sheet closes it, with the send screen under it. */
class RecipientInputHandler(private val owner: SendViewModel, private val kind: Int) : (Observable<Unit>) -> Observable<*> {
    override fun invoke(clicks: Observable<Unit>): Observable<*> =
        clicks.doOnNext { owner.uiEvents.accept(UiEvent.Back) }
}
