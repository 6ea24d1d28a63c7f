/*
 * Turns OkHttp WebSocket callbacks into SocketListener events, publishing one event per callback
 * in callback order. The processor is serialized, so callbacks from different threads can call
 * onNext without overlapping. A PublishProcessor does not replay, so a subscriber sees only the
 * events that follow its subscription. This class only calls onNext and never completes the stream
 * itself.
 */
package app.relay.socket

import app.network2.Message
import app.network2.ShutdownReason
import app.network2.SocketListener
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

/**
 * A [WebSocketListener] that publishes every socket callback as a
 * [SocketListener.Event] to [subject].
 */
internal class SocketEventSource : WebSocketListener() {

    /**
     * Receives the events of this listener.
     */
    val subject = io.reactivex.rxjava3.processors.PublishProcessor.create<SocketListener.Event>().toSerialized()

    /**
     * Binary frames are copied into a byte array before they are published.
     */
    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        subject.onNext(SocketListener.Event.Message(Message.BytesMessage(bytes.toByteArray())))
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        subject.onNext(SocketListener.Event.Message(Message.TextMessage(text)))
    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        subject.onNext(SocketListener.Event.Open(webSocket))
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        subject.onNext(SocketListener.Event.Closing(ShutdownReason(code, reason)))
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        subject.onNext(SocketListener.Event.Closed(ShutdownReason(code, reason)))
    }

    /**
     * The failure response is dropped and only the throwable is published, as an ordinary event
     * rather than an error signal.
     */
    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        subject.onNext(SocketListener.Event.Failure(t))
    }
}
