package app.flows

import app.cylevan.DispatchingHandler
import app.rx3.SendViewModel
import io.reactivex.rxjava3.functions.Consumer

/**
 * Kind 12: a Confirm click of the send confirm sheet; the work is the confirm branch of the first commit's
 * [DispatchingHandler] (the earlier click's subscription dropped, send_click_confirm logged, the sending state shown).
 */
class SendClickHandler(private val owner: SendViewModel, private val kind: Int) : Consumer<Unit> {
    override fun accept(click: Unit) {
        DispatchingHandler(owner, kind).accept(click)
    }
}
