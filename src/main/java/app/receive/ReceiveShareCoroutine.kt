/*
 * Fetches the wallet's receive address, builds the share text and posts it as a UiEvent.TextInput
 * on the main thread. If anything fails, the error is logged and no event is sent.
 */
package app.receive

import app.event.UiEvent
import logging.Logger
import app.wallet10.Wallet
import io.noone.androidwallet.R
import io.noone.androidwallet.ui.receive.ReceiveViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx3.await
import logging.Logger2

class ReceiveShareCoroutine(val viewModel: ReceiveViewModel, val wallet: Wallet) {
    suspend fun run() {
        try {
            // await suspends until the Rx source yields the address, and an error there jumps to
            // the catch.
            val address = viewModel.getReceiveAddressUseCase.receiveAddress(wallet).await()

            val text = String.format(viewModel.resourcesRepository.getString(R.string.to_receive_from_str1_use_address_str2), wallet.displayName, address)

            // The share event is delivered on the main thread
            withContext(Dispatchers.Main) {
                viewModel.events.setValue(UiEvent.TextInput(text))
            }
        } catch (e: Exception) {
            Logger.LoggerInstance.e(e)
        }
    }
}
