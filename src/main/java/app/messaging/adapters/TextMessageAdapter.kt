/*
 * Converts strings to and from TextMessage. fromMessage rejects any other Message kind with
 * IllegalArgumentException rather than converting it.
 */
package app.messaging.adapters

import app.network2.Converter
import app.network2.Message

class TextMessageAdapter : Converter<String> {
    override fun toMessage(value: String): Message {
        return Message.TextMessage(value)
    }

    override fun fromMessage(message: Message): String {
        if (message !is Message.TextMessage) throw IllegalArgumentException("This Message Adapter only supports text Messages")
        return message.text
    }
}
