/*
 * Forwards lifecycle states from a stream to the state manager as NetworkEvent.Lifecycle.State
 * events, calling request(1) after each posted state and posting Lifecycle.Completed when the
 * stream ends.
 */
package app.observer

import Kn.a_2
import app.network2.LifecycleEvent.LifecycleState
import app.network2.NetworkEvent
import app.state.StateMachine.StateManager
import java.util.concurrent.atomic.AtomicInteger

internal class LifecycleSubscriber(
    private val stateManager: StateManager
) : a_2<LifecycleState>() {

    private val requestCount = AtomicInteger()

    override fun b() {
        e.get().request(1)
    }

    override fun onNext(lifecycleState: LifecycleState) {
        // keep the counter from going below zero
        if (requestCount.decrementAndGet() < 0) {
            requestCount.set(0)
        }

        stateManager.post(NetworkEvent.Lifecycle.State(state = lifecycleState))
        e.get().request(1)
    }

    override fun onError(throwable: Throwable) {
        // Errors are rethrown instead of being posted, so the state manager never receives a
        // failure event from this subscriber.
        throw throwable
    }

    override fun onComplete() {
        stateManager.post(NetworkEvent.Lifecycle.Completed)
    }
}
