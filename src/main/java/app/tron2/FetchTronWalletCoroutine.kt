/*
 * Loads the wallet whose id the view model holds, publishes it as a selected-item event, and only
 * then signals the dialog to close; the cast throws if the wallet is not a TronWallet.
 */
package app.tron2

import app.event.UiEvent
import io.noone.androidcore.tron.domain.TronWallet
import io.noone.androidwallet.ui.wallet_details.wallet_settings.tron.TronConfigurationViewModel

internal suspend fun FetchTronWalletCoroutine(viewModel: TronConfigurationViewModel) {
    val id = viewModel.configurationLazy.value
    val wallet = viewModel.walletProvider.loadWalletById(id) as TronWallet

    viewModel.events.setValue(
        UiEvent.ItemSelected(wallet)
    )
    viewModel.closeEvents.setValue(Unit)
}
