package app.observer

import io.reactivex.subscribers.DisposableSubscriber
import app.network2.NetworkEvent
import com.tinder.scarlet.WebSocket
import app.state.StateMachine.StateManager

internal class WebSocketSubscriber(
    private val stateManager: StateManager
) : DisposableSubscriber<WebSocket.Event>() {

    override fun onNext(webSocketEvent: WebSocket.Event) {
        // Each socket message is wrapped and forwarded to the state machine unchanged.
        stateManager.post(NetworkEvent.WebSocket.Event(event = webSocketEvent))
    }

    override fun onError(throwable: Throwable) {
        // Socket errors are rethrown instead of posting a closed event.
        throw throwable
    }

    override fun onComplete() {
        // Stream completion is reported as the socket being closed.
        stateManager.post(NetworkEvent.WebSocket.Closed)
    }
}
