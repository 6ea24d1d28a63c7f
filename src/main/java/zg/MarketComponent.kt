package zg

import app.di2.AppComponent
import app.shimmer.CollectionUtils
import marketlist.AssetDetailsInteractor
import marketlist.MarketInteractor
import app.domain.interactors.MarketSyncDependencies

/**
 * The Market tab's component (kept in App.componentManager while the tab lives): its presenter,
 * made from the root's market gateway, sync manager, wallets and analytics.
 */
class MarketComponent(private val root: AppComponent) {

    private val presenter: MarketPresenter by lazy {
        MarketPresenter(
            router = root.router,
            syncDependencies = MarketSyncDependencies(root.marketGatewayProvider.get(), root.dataStoreProvider.get()),
            marketInteractor = MarketInteractor(),
            resourceProvider = root.resourcesRepository,
            analytics = root.analytics,
            marketSettings = root.dataStoreProvider.get(),
            walletViewState = AssetDetailsInteractor(),
            walletRepository = root.walletsRepositoryProvider.get(),
            balanceRepository = root.getAllWalletsUseCaseProvider.get(),
            marketFormatter = CollectionUtils,
        )
    }

    fun inject(fragment: MarketFragment) {
        fragment.pm = presenter
    }
}
