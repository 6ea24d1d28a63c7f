/*
 * Posts a NetworkEvent.Tick to the state manager for every number received. The number's value
 * plays no part, and completion posts nothing.
 */
package app.observer

import Kn.a_2
import app.network2.NetworkEvent
import app.state.StateMachine.StateManager

internal class TimerSubscriber(
    private val stateManager: StateManager
) : a_2<Number>() {

    override fun onNext(t: Number) {
        t.toLong()
        stateManager.post(NetworkEvent.Tick)
    }

    override fun onError(throwable: Throwable) {
        throw throwable
    }

    override fun onComplete() {
    }
}
