/*
 * Wraps one web socket frame's payload, keeping text and binary frames as separate cases.
 */
package app.network2

/** A web socket message: text or bytes. */
sealed class Message {
    data class TextMessage(val value: String) : Message() {
        val text: String get() = value
    }

    class BytesMessage(val value: ByteArray) : Message() {
        val bytes: ByteArray get() = value

        /**
         * Compares by content, since arrays compare by identity.
         */
        override fun equals(other: Any?): Boolean = other is BytesMessage && value.contentEquals(other.value)

        override fun hashCode(): Int = value.contentHashCode()
    }
}
