package feestate

import app.state.FeeState
import app.state.StateHolder

/**
 * Puts [value] into a store's fee state as it is, so a null clears the old value (unlike PreferenceStore.updateRelay,
 * where null keeps it); [error] null keeps the old error; [loading] is set (swap.SuccessValueConsumer ends the fee
 * loading with the calculated fee, or with none when the calculation failed).
 */
@Suppress("UNCHECKED_CAST")
fun updateFeeState(holder: StateHolder<*>, value: Any?, error: Throwable?, loading: Boolean) = synchronized(holder) {
    val relay = holder as StateHolder<FeeState<Any?>>
    relay.accept(FeeState(value, error ?: relay.value?.error, loading))
}
