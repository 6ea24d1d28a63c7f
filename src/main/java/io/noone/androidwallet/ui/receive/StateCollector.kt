/*
 * Applies each emitted screen state to the UI. The rows go to the adapter. An OpenState builds a
 * BrareNiaScreen dialog with the caller, selected asset id and title as arguments and shows it. It
 * then resets the dialog state to NoneState, so a later emission does not reopen it.
 */
package io.noone.androidwallet.ui.receive

import android.os.Bundle
import brarenia.BrareNiaScreen
import io.noone.androidwallet.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import app.receive.ReceiveFragment

class StateCollector(
    val adapter: ReceiveAdapter, val fragment: ReceiveFragment
): FlowCollector<ReceiveScreenState> {

    override suspend fun emit(value: ReceiveScreenState) {
        // The list is diffed asynchronously, so rows may update after emit returns.
        adapter.submitList(value.content)

        when (val d = value.brareNiaDialogState) {
            ReceiveState.NoneState -> {}
            is ReceiveState.OpenState -> {
                val selectedAssetId = d.assetId
                val caller = BrareNiaScreen.Caller.RECEIVE_SCREEN
                val title = fragment.requireContext().getString(R.string.select_icon_bottom_sheet)
                val dialog =
                    BrareNiaScreen().apply {
                        arguments = Bundle().apply {
                            // The caller is passed as its ordinal, so reordering
                            // BrareNiaCaller changes the value the dialog receives.
                            putInt("caller", caller.ordinal)
                            // Null when DefaultWalletObserver asked for the dialog because there
                            // was no asset.
                            putString("selectedAssetId", selectedAssetId)
                            putString("title", title)
                        }
                    }
                dialog.show(fragment.childFragmentManager, "BrareNiaScreen")
                // Runs after show; without this reset, every following emission would still carry
                // OpenState and show another dialog.
                fragment.requireViewModel().mutableState.update {
                    it.copy(brareNiaDialogState = ReceiveState.NoneState)
                }
            }
        }
    }

}
