package io.noone.androidwallet.ui.receive

import androidx.lifecycle.viewModelScope
import app.receive.ReceiveFragment
import app.event.SettingsEvent
import app.receive.ReceiveShareCoroutine
import app.receive.copyAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import wallet.bitcoin2.BtcWallet
import app.bch.BchWallet
import app.bitcoin.LtcWallet

/*
 * The receive screen's rows, tapped (ReceiveAdapter hands each tap to the fragment).
 */

/** Copy copies the address shown (as its card's tap does), share sends it as text (the system's share sheet); the address book opens the wallet's addresses (Bitcoin, Bitcoin Cash, Litecoin; others: logged). */
fun ReceiveFragment.onItemClick(item: ReceiveItem) {
    val model = requireViewModel()
    val wallet = model.selectedWallet.value ?: return
    when ((item as ReceiveItem.Action).type) {
        ReceiveItem.Action.Kind.COPY -> model.state.value.content.filterIsInstance<ReceiveItem.Address>().firstOrNull()?.let { copyAddress(it.address) }
        ReceiveItem.Action.Kind.SHARE -> model.viewModelScope.launch(Dispatchers.IO) { ReceiveShareCoroutine(model, wallet).run() }
        // A Bitcoin, Bitcoin Cash or Litecoin wallet's addresses screen (the navigation opens it, as for the Bitcoin settings sheet's row).
        ReceiveItem.Action.Kind.ADDRESSES -> if (wallet is BtcWallet || wallet is BchWallet || wallet is LtcWallet) model.events.value = SettingsEvent.WalletClick(wallet.id)
            else Logger.d("Receive", "address book of ${wallet.shortName} not in this build")
    }
}

/** The wallet row opens the choice of another asset to receive. */
fun ReceiveFragment.onAssetClick() {
    val model = requireViewModel()
    model.mutableState.update { it.copy(brareNiaDialogState = ReceiveState.OpenState(model.selectedWallet.value?.assetId)) }
}
