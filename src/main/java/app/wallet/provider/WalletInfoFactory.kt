/*
 * Builds an AddressesListPresenter for one wallet id, reading the id, wallet data source,
 * resources and wallet provider from injected providers on every get().
 */
package app.wallet.provider

import addresses.AddressesListPresenter
import wallets.WalletRepository as WalletDataSource
import app.wallet.balance.WalletProvider
import modules.ThrowableSuppressor
import resources.ResourcesRepository

class WalletInfoFactory(
    private val throwableSuppressor: ThrowableSuppressor,
    private val walletIdHolder: J8.b_2<String>,
    private val walletDataSourceFactory: dagger.internal.Factory<WalletDataSource>,
    private val resourcesRepositoryProvider: Xn.a_2<ResourcesRepository>,
    private val walletProviderFactory: dagger.internal.Factory<WalletProvider>,
) : dagger.internal.Factory<AddressesListPresenter> {
    override fun get(): AddressesListPresenter {
        // Both !! calls throw NullPointerException when the id or resources provider yields null,
        // before the presenter is created. The two dagger factories are used without that check.
        val walletId = walletIdHolder.get()!!
        val walletsRepository = walletDataSourceFactory.get()
        val resourcesRepository = resourcesRepositoryProvider.get()!!
        val walletProvider = walletProviderFactory.get()

        return with(throwableSuppressor) {
            AddressesListPresenter(
                walletId = walletId,
                wallet = walletsRepository,
                resourcesRepository = resourcesRepository,
                addressStore = walletProvider,
            )
        }
    }
}
