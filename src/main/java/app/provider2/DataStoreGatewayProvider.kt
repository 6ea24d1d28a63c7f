/*
 * Supplies a ThemePresenter by asking DataModule for one on every get, passing it the current
 * values of the three providers.
 */
package app.provider2

import app.analytics.WalletAnalytics
import app.di4.AssetDaoFactory
import app.di4.DataModule
import app.erc20.send.SwitchingSupplier as UseCaseFactory
import app.wallet.sync.WalletDeviceContext
import appearance.ThemePresenter
import datastore.DataStoreGateway
import app.di8.Factory
import javax.inject.Provider

class DataStoreGatewayProvider(
    private val module: DataModule,
    private val repositoryProvider: AssetDaoFactory,
    private val useCaseProvider: UseCaseFactory,
    private val dataStoreGatewayProvider: Provider<DataStoreGateway>
) : Factory<ThemePresenter> {


    override fun get(): ThemePresenter {
        // The casts throw ClassCastException at call time unless the supplied objects really are a
        // WalletAnalytics and a WalletDeviceContext.
        return module.provideThemePresenter(
            repository = repositoryProvider.get() as WalletAnalytics,
            usecase = useCaseProvider.get() as WalletDeviceContext,
            dataStoreGateway = dataStoreGatewayProvider.get()
        )
    }
}
