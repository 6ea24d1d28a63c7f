package app.viewmodel

import androidx.lifecycle.ViewModel
import app.state.StateHolder

/** A view model with a state [S], actions [A] and events [E]; the current state is kept in a relay. */
abstract class BaseViewModel<S : Any, A, E>(initial: S) : ViewModel() {
    protected val state: StateHolder<S> = StateHolder.createDefault(initial)

    fun currentState(): S = state.value!!
}
