package wallet.addresses

import app.di2.AppComponent
import app.domain.interactors.BalanceState
import io.noone.androidwallet.App

/**
 * The component of the wallets-for-addresses screen: its presenter over the app's texts and the wallet list
 * that the general settings' Wallets row hands to [BalanceState]. Kept in App.componentManager while the screen lives.
 */
class AddressesWalletsComponent(private val root: AppComponent = App.appComponent, val state: BalanceState = root.walletAddressesInteractorProvider.get()) {

    private val presenter by lazy { WalletListViewModel(root.resourcesRepository, state) }

    fun inject(fragment: AddressesWalletsFragment) {
        fragment.addressesWalletsListPm = presenter
    }
}
