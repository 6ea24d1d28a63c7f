@file:JvmName("EventDispatch")

package dispatch

import me.dmdev.rxpm.Command
import ui.fragment.Message

/** Sends [event] out on a model's event channel (the screen hands it up to the navigation). */
fun sendEvent(subject: Command<Message>, event: Message) = subject.accept(event)
