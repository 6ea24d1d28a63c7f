/*
 * Describes how a message is sent. EmptyMessage is always disabled, PlainMessage takes its flag
 * from the caller with DEFAULT disabled, and TitledMessage is always enabled and exposes its
 * title.
 */
package messaging

data class SendOptions(
    val messageType: MessageType,
) {

    abstract class MessageType(val enabled: Boolean) {

        class EmptyMessage protected constructor() : MessageType(false)

        class PlainMessage(enabled: Boolean) : MessageType(enabled) {

            companion object {
                @JvmField
                val DEFAULT = PlainMessage(false)
            }
        }

        class TitledMessage(
            val title: String,
            description: String,
        ) : MessageType(true)
    }
}
