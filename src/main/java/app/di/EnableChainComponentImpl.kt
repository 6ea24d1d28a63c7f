package app.di

import app.di2.AppComponent
import app.injection.OblaToComponent
import app.oblato.OblaToDialog
import app.oblato.OblaToViewModel
import app.wallet.session.EnableChainSessionRequestData
import app.wallet3.AssetBalanceRepository
import io.noone.androidwallet.ui.wallet_details.wallet.getMarketDao

/**
 * The enable-chain dialog's graph over the root [root] for [request] (app.ltc.address.TaskProvider kind 3): its model
 * over the request, the sync manager, the add-wallets runs, the stored wallets and the dapp event hub.
 */
class EnableChainComponentImpl(private val root: AppComponent, private val request: EnableChainSessionRequestData) : OblaToComponent {
    override fun inject(dialog: OblaToDialog) {
        dialog.oblaToPm = OblaToViewModel(
            root.dataStoreProvider.get(), request, AssetBalanceRepository(root.getMarketDao()),
            root.walletsRepositoryProvider.get(), root.web3EventHub,
        )
    }
}
