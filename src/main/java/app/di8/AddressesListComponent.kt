package app.di8

import addresses.AddressesListFragment
import addresses.AddressesListPresenter
import app.di2.AppComponent
import io.noone.androidwallet.ui.wallet_details.wallet.getMarketDao
import io.noone.androidwallet.App
import wallets.WalletRepository

/**
 * The addresses screen's component: its presenter over the wallet the screen was opened with, the wallet's addresses
 * from its chain's gateway (Bitcoin, Bitcoin Cash, Litecoin) and the stored wallets. Kept in App.componentManager while the screen lives.
 */
class AddressesListComponent(private val root: AppComponent, private val walletId: String) {

    private val presenter: AddressesListPresenter by lazy {
        AddressesListPresenter(walletId, WalletRepository(root.bitcoinGatewayProvider.get(), root.bitcoinCashGatewayProvider.get(),
            root.litecoinGatewayProvider.get()),
            root.resourcesRepository,
            root.getMarketDao())
    }

    fun inject(fragment: AddressesListFragment) {
        fragment.addressesListPm = presenter
    }

    companion object {
        fun create(walletId: String): AddressesListComponent = AddressesListComponent(App.appComponent, walletId)
    }
}
