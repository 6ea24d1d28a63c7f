package loadstate

import common.ConfigState

/** The loaded value mapped with [transform]; the other states (idle, loading, failed) stay as they are. */
fun <T, R> ConfigState<T>.mapData(transform: (T) -> R): ConfigState<R> = when (this) {
    is ConfigState.SwapReady -> ConfigState.SwapReady(transform(items))
    is ConfigState.EmptyResult -> this
    is ConfigState.Loading -> this
    ConfigState.SwapIdle -> ConfigState.SwapIdle
    ConfigState.SwapLoading -> ConfigState.SwapLoading
}
