package app.state

import app.network2.NetworkEvent
import com.tinder.scarlet.Lifecycle
import com.tinder.scarlet.WebSocket

/**
 * A web socket connection's states, as Scarlet's connection keeps them (the library's connection code is not served):
 * disconnected, connecting, connected, waiting to retry after a failure, disconnecting, and destroyed once the lifecycle
 * ends.
 */
sealed class StateMachine {
    object Disconnected : StateMachine()
    object Connecting : StateMachine()
    object Connected : StateMachine()
    object WaitingToRetry : StateMachine()
    object Disconnecting : StateMachine()
    object Destroyed : StateMachine()

    /**
     * Moves the connection's [state] on each event that app.observer's subscribers post, one event at a time: the
     * lifecycle starting connects and stopping disconnects, an opened socket is connected, a failed or closed one
     * waits for the retry timer's tick, and the lifecycle's end destroys the connection.
     */
    class StateManager(initial: StateMachine = Disconnected) {
        @Volatile
        var state: StateMachine = initial
            private set

        @Synchronized
        fun post(event: NetworkEvent) {
            state = next(state, event)
        }

        private fun next(current: StateMachine, event: NetworkEvent): StateMachine {
            if (current === Destroyed) return current
            val lifecycle = (event as? NetworkEvent.Lifecycle.State)?.state
            if (event is NetworkEvent.Lifecycle.Completed || lifecycle is Lifecycle.State.Destroyed) {
                return if (current === Connected || current === Connecting) Disconnecting else Destroyed
            }
            val socketEvent = (event as? NetworkEvent.WebSocket.Event)?.event
            val socketEnded = event is NetworkEvent.WebSocket.Closed ||
                socketEvent is WebSocket.Event.OnConnectionClosed || socketEvent is WebSocket.Event.OnConnectionFailed
            return when (current) {
                Disconnected -> if (lifecycle is Lifecycle.State.Started) Connecting else current
                WaitingToRetry -> when {
                    event is NetworkEvent.Tick -> Connecting
                    lifecycle is Lifecycle.State.Stopped -> Disconnected
                    else -> current
                }
                Connecting -> when {
                    socketEvent is WebSocket.Event.OnConnectionOpened<*> -> Connected
                    socketEnded -> WaitingToRetry
                    lifecycle is Lifecycle.State.Stopped -> Disconnecting
                    else -> current
                }
                Connected -> when {
                    socketEnded -> WaitingToRetry
                    lifecycle is Lifecycle.State.Stopped -> Disconnecting
                    else -> current
                }
                Disconnecting -> if (socketEnded) Disconnected else current
                Destroyed -> current
            }
        }
    }
}
