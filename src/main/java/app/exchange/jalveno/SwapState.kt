/*
 * Sealed swap status: singleton Idle or Loading, or Error carrying a Throwable.
 */
package app.exchange.jalveno

sealed class SwapState {
    object Idle : SwapState()
    object Loading : SwapState()
    data class Error(val error: Throwable) : SwapState()
}
