package app.events

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import me.dmdev.rxpm.Command
import ui.fragment.Message

/**
 * A presentation model's one-off events for its screen (screens to open, texts to show); they wait while no screen is
 * bound, as a Command's values do. [relay] takes events from a stream.
 */
class EventChannel(private val command: Command<Message>) {
    val relay: Consumer<Message> get() = command.consumer

    fun observe(): Observable<Message> = command.observable
}
