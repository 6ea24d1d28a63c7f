package wallet.addresses

import app.di.modules.EntryProvider
import app.di2.AppComponent
import app.di2.AssetPairSelector
import app.domain.interactors.BalanceState
import io.noone.androidwallet.App

/**
 * The component of the wallets-for-addresses screen: its presenter over the app's texts and the wallet list
 * that the general settings' Wallets row hands to [BalanceState]. Kept in App.componentManager while the screen lives;
 * its entry (the root, then this graph) is what wallet.addresses.ProviderFactory kind 0 builds the controller's injector from.
 */
class AddressesWalletsComponent(private val root: AppComponent = App.appComponent, val state: BalanceState = root.walletAddressesInteractorProvider.get()) : EntryProvider {

    /** The app's texts, which the addresses controller shows. */
    @JvmField val balanceProvider: javax.inject.Provider<resources.ResourcesRepository> = javax.inject.Provider { root.resourcesRepository }

    override fun getEntry() = AssetPairSelector(root, this)

    private val presenter by lazy { WalletListViewModel(root.resourcesRepository, state) }

    fun inject(fragment: AddressesWalletsFragment) {
        fragment.addressesWalletsListPm = presenter
    }
}
