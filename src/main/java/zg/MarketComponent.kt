package zg

import app.analytics.SessionHolder
import app.di2.AppComponent
import app.domain.interactors.CurrencyCache
import app.domain.interactors.MarketSyncDependencies
import app.domain.interactors.WalletViewState
import app.factories.ScreenComponentFactory
import app.provider.MarketViewModelFactory
import app.provider.ViewsAndChecks
import dialogs.SearchResultMapper

/**
 * The Market tab's component (kept in App.componentManager while the tab lives): its presenter, made by the first
 * commit's MarketViewModelFactory from the root's market gateway, sync manager, wallets, balances and analytics.
 */
class MarketComponent(private val root: AppComponent) {

    private val presenter: MarketPresenter by lazy {
        MarketViewModelFactory(
            ViewsAndChecks(),
            { SessionHolder(root.analyticsTracker) },
            root.dataStoreProvider,
            { SearchResultMapper(root.resourcesRepository) },
            { MarketSyncDependencies(root.marketGatewayProvider.get(), root.dataStoreProvider.get()) },
            root.resourcesRepositoryProvider,
            { ScreenComponentFactory.availableCryptoOperations(root) },
            { CurrencyCache() },
            { WalletViewState() },
            root.walletsRepositoryProvider,
            root.getAllWalletsUseCaseProvider,
            root.routerFactory,
        ).get()
    }

    fun inject(fragment: MarketFragment) {
        fragment.pm = presenter
    }
}
