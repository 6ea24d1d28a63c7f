package filter

import app.messages.Message
import app.messages.MessageHandlerMissingException
import app.navigation.MessageHandler as MessageListener

/**
 * Chain of responsibility starting at node; subclasses decide the next hop.
 */
abstract class MessageRouter(
    val node: Any?,
) {

    abstract fun getNext(current: Any?): Any?

    /** [dispatch] under the name a screen's message step calls it by (app.ui.factory.FragmentCallback kind 0). */
    fun handle(msg: Message) = dispatch(msg)

    // Walks the chain until a listener handles the message.
    open fun dispatch(msg: Message) {
        // Starts at node; a null node is not a listener and leads straight to getNext.
        var current: Any? = node
        while (true) {
            if (current is MessageListener && current.handleMessage(msg)) return
            current = getNext(current)

            // Reaching the end of the chain without a handler throws rather than dropping the
            // message.
            if (current == null) {
                throw MessageHandlerMissingException("You have no NavigationMessagesHandler to handle the message. Forgot to add?")
            }
        }
    }
}
