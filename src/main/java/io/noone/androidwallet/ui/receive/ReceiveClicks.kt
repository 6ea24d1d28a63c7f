package io.noone.androidwallet.ui.receive

import androidx.lifecycle.viewModelScope
import app.receive.ReceiveFragment
import app.receive.ReceiveShareCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger

/*
 * The receive screen's rows, tapped (ReceiveAdapter hands each tap to the fragment).
 */

/** Share sends the address as text (the system's share sheet); the address book is not in this build (logged). */
fun ReceiveFragment.onItemClick(item: ReceiveItem) {
    val model = requireViewModel()
    val wallet = model.selectedWallet.value ?: return
    when ((item as ReceiveItem.Action).type) {
        ReceiveItem.Action.Kind.SHARE -> model.viewModelScope.launch(Dispatchers.IO) { ReceiveShareCoroutine(model, wallet).run() }
        ReceiveItem.Action.Kind.ADDRESSES -> Logger.d("Receive", "address book not in this build")
    }
}

/** The wallet row opens the choice of another asset to receive. */
fun ReceiveFragment.onAssetClick() {
    val model = requireViewModel()
    model.mutableState.update { it.copy(brareNiaDialogState = ReceiveState.OpenState(model.selectedWallet.value?.assetId)) }
}
