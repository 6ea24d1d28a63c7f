/*
 * Stores the received wallets in the view model's appearance state first, then posts the event
 * that opens the addresses wallet list.
 */
package settings.click

import app.event.SettingsEvent
import app.wallet10.Wallet
import io.noone.androidwallet.ui.settings.general.GeneralSettingsViewModel

class WalletListConsumer(
    private val viewModel: GeneralSettingsViewModel
) : mn.e_2<List<*>> {
    override fun accept(wallets: List<*>) {
        viewModel.appearance.wallets.accept(wallets as List<Wallet>)
        viewModel.events.value = SettingsEvent.AddressesWalletListClick
    }
}
