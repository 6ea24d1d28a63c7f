package app.events

import com.jakewharton.rxrelay3.Relay
import me.dmdev.rxpm.Command
import ui.fragment.Message

/** Sends events and lists out on a model's channels. */
object EventDispatch {
    @JvmStatic
    fun emit(channel: Command<Message>, event: Message) = channel.accept(event)

    @JvmStatic
    fun emitList(relay: Relay<List<*>>, list: List<*>) = relay.accept(list)
}
