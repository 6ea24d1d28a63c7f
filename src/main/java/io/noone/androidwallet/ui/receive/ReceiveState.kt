/*
 * Receive states: nothing open, or open for an optional asset id.
 */
package io.noone.androidwallet.ui.receive

sealed class ReceiveState {
    data object NoneState : ReceiveState()

    data class OpenState(val assetId: String?) : ReceiveState()
}
