/*
 * Assembles an ImportPresenter on demand: each get() call resolves all nine dependencies from
 * their providers in the order written and passes them by name to the presenter's constructor.
 * Four providers are untyped and the ScreenProvider's result is cast too, so their results are
 * cast to the concrete types the presenter expects.
 */
package app.events7

import app.analytics.AssetClickTracker
import app.assets.rx.AssetsTabs
import app.assets.rx.ImportPresenter
import app.domain.interactors.PriceAlertDependencies
import app.domain.interactors.ScreenProvider
import app.presentation.TokenListProvider
import app.wallet.balance.GetAllWalletsUseCase
import app.wallet3.AssetBalanceRepository
import params.AnalyticsParamProvider
import resources.ResourcesRepository
import sync.SyncManager

class SyncedTabsFactory(
    private val component: EvmDataGateway,
    private val assetsAnalyticsProvider: javax.inject.Provider<*>,
    private val syncManagerProvider: Xn.a_2<SyncManager>,
    private val addWalletMapperProvider: javax.inject.Provider<*>,
    private val getAllWalletsUseCaseProvider: javax.inject.Provider<*>,
    private val walletInfoProvider: ScreenProvider,
    private val resourcesProvider: Xn.a_2<ResourcesRepository>,
    private val walletControllerProvider: Xn.a_2<AssetBalanceRepository>,
    private val analyticsParamProvider: javax.inject.Provider<*>,
    private val defaultTabProvider: J8.b_2<AssetsTabs.Tab>
) : javax.inject.Provider<ImportPresenter> {
    override fun get(): ImportPresenter {
        // Each `as` cast is checked at run time: if a provider yields an object of another class,
        // get() throws ClassCastException here and no presenter is built.
        val assetsAnalytics = assetsAnalyticsProvider.get() as AssetClickTracker
        val syncManager = syncManagerProvider.get()
        val addWalletMapper = addWalletMapperProvider.get() as TokenListProvider
        val getAllWalletsUseCase = getAllWalletsUseCaseProvider.get() as GetAllWalletsUseCase
        // walletInfoProvider is declared as a ScreenProvider, yet its result is cast to
        // PriceAlertDependencies and handed to the presenter as walletInfoRepository.
        val walletInfo = walletInfoProvider.get() as PriceAlertDependencies
        val resources = resourcesProvider.get()
        val walletController = walletControllerProvider.get()
        val analyticsParam = analyticsParamProvider.get() as AnalyticsParamProvider
        val defaultTab = defaultTabProvider.get()

        // Local names differ from parameter names here: addWalletMapper goes in as
        // activeWalletTokenMapper and walletController as assetBalanceRepository, so a rename on
        // either side must keep this mapping.
        return ImportPresenter(
            assetsAnalytics = assetsAnalytics,
            syncManager = syncManager,
            getAllWalletsUseCase = getAllWalletsUseCase,
            activeWalletTokenMapper = addWalletMapper,
            resources = resources,
            assetBalanceRepository = walletController,
            walletInfoRepository = walletInfo,
            analyticsParamProvider = analyticsParam,
            defaultTab = defaultTab,
        )
    }

}
