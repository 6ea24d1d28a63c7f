package handlers

import app.swap2.SwapViewModel
import io.reactivex.rxjava3.functions.Consumer
import ui.fragment.Message

/**
 * A screen to open or a message to show; [kind] picks the owner. Kind 3 (the buy screen's model):
 * it is posted to the model's events, which its screen observes.
 */
class EventHandler(private val target: Any, private val kind: Int) : Consumer<Any> {
    override fun accept(event: Any) {
        when (kind) {
            3 -> (target as SwapViewModel).events.postValue(event as Message)
            else -> throw IllegalArgumentException("EventHandler: unknown kind $kind")
        }
    }
}
