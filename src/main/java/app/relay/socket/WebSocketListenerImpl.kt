package app.relay.socket

import app.network2.Message
import app.network2.ShutdownReason
import app.network2.SocketListener
import okio.ByteString.Companion.toByteString

/**
 * A [SocketListener] that forwards its calls to [delegate], synchronized on this instance.
 */
internal class WebSocketListenerImpl(
    val delegate: EventRouter,
    val eventSource: SocketEventSource,
    val config: ErrorReporter
) : SocketListener {

    /**
     * Holds an ErrorReporter handle without using it here.
     */
    class SocketHandleHolder(val handle: ErrorReporter)

    /**
     * Closes the underlying socket with the code and reason of [shutdownReason].
     */
    @Synchronized
    override fun onShutdown(shutdownReason: ShutdownReason): Boolean =
        delegate.close(shutdownReason.code, shutdownReason.reason)

    /**
     * Sends [message] through the underlying socket; returns false when there is none.
     */
    @Synchronized
    override fun onMessage(message: Message): Boolean =
        when (message) {
            is Message.TextMessage -> delegate.send(message.value)
            is Message.BytesMessage -> delegate.send(message.value.toByteString())
        }

    /**
     * Cancel the underlying [delegate] websocket, therefore stopping connection.
     */
    @Synchronized
    override fun cancel() {
        // Does nothing while no socket is attached.
        delegate.cancel()
    }
}
