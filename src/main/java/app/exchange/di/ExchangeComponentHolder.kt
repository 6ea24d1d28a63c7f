package app.exchange.di

import androidx.fragment.app.Fragment
import app.di.injector.Injector
import app.exchange.ui.NewExchangeViewModel
import buy.repository.swapRepository
import io.noone.androidwallet.App

/**
 * The swap screen's component, from the app's root: its model over the root's swap repository (the
 * exchange service), the account's wallets, the app's strings and the deep link's preset (selectedWalletProvider).
 */
object ExchangeComponentHolder {

    fun findComponent(fragment: Fragment): Injector? {
        val root = App.appComponent
        return Injector { screen ->
            screen.exchangePm = NewExchangeViewModel(
                root.swapRepository(), root.walletsRepositoryProvider.get(), root.resourcesRepository, root.selectedWalletProvider.get()
            )
        }
    }
}
