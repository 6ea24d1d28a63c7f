package app.state

import app.relay.StateRelay

/** A model whose state relays carry a loading flag and an error. */
abstract class BaseStateModel {

    /** Sets the loading flag and the error of [state], one of this model's state relays. */
    protected abstract fun applyState(state: StateRelay<*>, loading: Boolean?, error: Throwable?)

    companion object {
        /** Bit of [updateState]'s flags: the error is given. */
        const val ERROR = 2

        /** Bit of [updateState]'s flags: the loading flag is given. */
        const val LOADING = 4

        /** Updates [state] of [model] with the parts [flags] names (ERROR, LOADING); the others stay. */
        fun updateState(model: BaseStateModel, state: StateRelay<*>, error: Throwable?, loading: Boolean, flags: Int) {
            model.applyState(
                state,
                if (flags and LOADING != 0) loading else null,
                error.takeIf { flags and ERROR != 0 },
            )
        }
    }
}
