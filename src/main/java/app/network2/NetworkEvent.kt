package app.network2

import com.tinder.scarlet.Lifecycle as ScarletLifecycle
import com.tinder.scarlet.WebSocket as ScarletWebSocket

/**
 * What a web socket connection's state machine (app.state.StateMachine.StateManager) is told: the lifecycle's states and
 * its end, the socket's events and its end, and the retry timer's tick (app.observer's subscribers post them).
 */
sealed class NetworkEvent {
    sealed class Lifecycle : NetworkEvent() {
        data class State(val state: ScarletLifecycle.State) : Lifecycle()
        object Completed : Lifecycle()
    }

    sealed class WebSocket : NetworkEvent() {
        data class Event(val event: ScarletWebSocket.Event) : WebSocket()
        object Closed : WebSocket()
    }

    object Tick : NetworkEvent()
}
