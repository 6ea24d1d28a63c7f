/*
 * Screen state: the rows to show and the BrareNia dialog request, empty and closed by default.
 */
package io.noone.androidwallet.ui.receive

data class ReceiveScreenState(
    val content: List<ReceiveItem> = emptyList(),
    val brareNiaDialogState: ReceiveState = ReceiveState.NoneState
)
