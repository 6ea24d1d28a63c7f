package app.events

import app.exchange3.ProcessingState
import app.wallet.BaseStateViewModel
import io.reactivex.rxjava3.functions.Consumer

/**
 * What a model does with each event of its store ([kind] 1: app.jalveno.SwapViewModel's processing
 * steps, shown as the screen's state).
 */
class EventConsumer(val target: Any, val kind: Int) : Consumer<Any> {
    override fun accept(event: Any) {
        (target as BaseStateViewModel<*>).stateSubject.accept(event as ProcessingState)
    }
}
