package app.events

import app.mainscreen.MainScreenModel
import io.reactivex.rxjava3.functions.Consumer

/** What a model does when a stream it starts is subscribed ([kind] 14: the main screen shows its loading state). */
class EventConsumers(val target: Any, val kind: Int) : Consumer<Any> {
    override fun accept(event: Any) {
        (target as MainScreenModel).loading.accept(true)
    }
}
