package app.state

import app.storage3.PreferenceStore.Companion.updateRelay

/**
 * Replaces the state in [relay]; every argument left null keeps the old state's part (PreferenceStore.updateRelay,
 * as app.wallet.litecoin.MultiplexHandler kind 15 publishes a loaded exchange to its store).
 */
fun <T> publishState(relay: StateHolder<FeeState<T>>, value: T?, error: Throwable?, loading: Boolean?) =
    relay.updateRelay(value, error, loading)
