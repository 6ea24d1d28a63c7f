/*
 * Relays each WebSocket message to the state manager wrapped in NetworkEvent.WebSocket.Event, and
 * posts WebSocket.Closed once the stream completes.
 */
package app.observer

import Kn.a_2
import app.network2.NetworkEvent
import app.network2.WebSocketEvent
import app.state.StateMachine.StateManager

internal class WebSocketSubscriber(
    private val stateManager: StateManager
) : a_2<WebSocketEvent.Message>() {

    override fun onNext(webSocketEvent: WebSocketEvent.Message) {
        stateManager.post(NetworkEvent.WebSocket.Event(event = webSocketEvent))
    }

    override fun onError(throwable: Throwable) {
        // Failures surface as thrown exceptions, and no Closed event is posted for them.
        throw throwable
    }

    override fun onComplete() {
        stateManager.post(NetworkEvent.WebSocket.Closed)
    }
}
