package app.state

import app.relay.StateRelay

/** A model whose state relays carry a loading flag and an error. */
abstract class BaseStateModel {

    /** Sets the loading flag and the error of [state], one of this model's state relays. */
    protected abstract fun applyState(state: StateRelay<*>, loading: Boolean?, error: Throwable?)

    companion object {
        /** Updates [state] of [model]; [mask] is the call form's default mask (bit 2 set: the error is left out). */
        fun updateState(model: BaseStateModel, state: StateRelay<*>, error: Throwable?, loading: Boolean, mask: Int) {
            model.applyState(state, loading, error.takeIf { mask and 2 == 0 })
        }
    }
}
