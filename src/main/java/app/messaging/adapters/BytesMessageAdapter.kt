/*
 * Converts byte arrays to and from BytesMessage. fromMessage rejects any other Message kind with
 * IllegalArgumentException rather than converting it.
 */
package app.messaging.adapters

import app.network2.Converter
import app.network2.Message

class BytesMessageAdapter : Converter<ByteArray> {
    override fun toMessage(value: ByteArray): Message {
        return Message.BytesMessage(value)
    }

    override fun fromMessage(message: Message): ByteArray {
        if (message !is Message.BytesMessage) throw IllegalArgumentException("This Message Adapter only supports bytes Messages")
        return message.bytes
    }
}
