package app.lists

import app.relay.StateRelay
import app.state.BaseStateModel
import app.state.StateHolder

/** A list screen's state: whether it loads and the last error. */
data class ListState(val loading: Boolean = false, val error: Throwable? = null)

/** A list screen's model: its state relay. */
class ListStateModel : BaseStateModel() {
    val state: StateHolder<ListState> = StateHolder.createDefault(ListState())

    override fun applyState(state: StateRelay<*>, loading: Boolean?, error: Throwable?) {
        if (state !== this.state) return
        val current = this.state.value ?: ListState()
        this.state.accept(ListState(loading ?: current.loading, error ?: current.error))
    }
}
