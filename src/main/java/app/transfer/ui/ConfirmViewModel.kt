package app.transfer.ui

import com.jakewharton.rxrelay3.BehaviorRelay

/**
 * The transfer confirmation screen's view model: holds what the screen shows ([state]) and publishes each change on
 * [stateRelay]. app.wallet.litecoin.LtcSyncFunctions kind 11 puts the screen into loading, its error cleared.
 */
class ConfirmViewModel {
    /** What the screen shows: the last step's error, if any, and whether a step is running. */
    data class State(val error: Throwable? = null, val loading: Boolean = false)

    val stateRelay: BehaviorRelay<State> = BehaviorRelay.createDefault(State())

    val state: State get() = stateRelay.value!!

    /** Publishes [current] with [error] and [loading]; [mask] is the decompiled call form's default mask. */
    fun updateState(current: State, error: Throwable? = null, loading: Boolean, mask: Int = 0) {
        stateRelay.accept(current.copy(error = error, loading = loading))
    }
}
