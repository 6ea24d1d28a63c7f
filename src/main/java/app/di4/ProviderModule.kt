package app.di4

import app.analytics.WalletAnalytics
import app.gateway.DataStoreGateway
import app.wallet.sync.WalletDeviceContext
import appearance.ThemePresenter

/**
 * The appearance screen's module (appearance.ServiceFactory kind 0 makes it; app.provider2.DataStoreGatewayProvider
 * provides its ThemePresenter through it, naming it DataModule): the theme model reads the stored dark-mode choice from
 * the data store and the system's from the device context.
 */
class ProviderModule {

    /** The presenter tracks nothing itself, so the analytics holder is not passed on. */
    fun provideThemePresenter(
        repository: WalletAnalytics,
        usecase: WalletDeviceContext,
        dataStoreGateway: DataStoreGateway,
    ): ThemePresenter = ThemePresenter(dataStoreGateway, usecase.device)
}
