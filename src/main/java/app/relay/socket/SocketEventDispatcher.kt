package app.relay.socket

import app.network2.ShutdownReason
import app.network2.SocketListener
import okhttp3.WebSocket

internal class SocketEventDispatcher(private val receiver: WebSocketListenerImpl) :
    kotlin.jvm.functions.Function1<SocketListener.Event, Unit> {

    /**
     * Stores the socket of a [SocketListener.Event.Open] event, shuts down on
     * [SocketListener.Event.Closing], and on [SocketListener.Event.Closed] or
     * [SocketListener.Event.Failure] clears the socket and completes the event stream.
     */
    override fun invoke(event: SocketListener.Event) {
        // Closing only starts the graceful shutdown; the socket is still attached until Closed or
        // Failure arrives.
        when (event) {
            is SocketListener.Event.Open<*> -> with(receiver) {
                // Written without the receiver's lock, unlike the clear below.
                delegate.target = event.webSocket as WebSocket
            }

            is SocketListener.Event.Closing -> receiver.onShutdown(ShutdownReason.GRACEFUL)
            is SocketListener.Event.Closed, is SocketListener.Event.Failure ->
                synchronized(receiver) {
                    receiver.delegate.target = null
                    receiver.eventSource.subject.onComplete()
                }

            else -> Unit
        }
    }
}
