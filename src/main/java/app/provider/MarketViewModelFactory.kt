package app.provider

import app.analytics.SessionHolder
import app.api3.WalletRepository
import app.domain.interactors.CurrencyCache
import app.domain.interactors.MarketSyncDependencies
import app.domain.interactors.WalletViewState
import app.shimmer.CollectionUtils
import assets.BalanceRepository
import dialogs.SearchResultMapper
import zg.MarketPresenter
import resources.ResourcesRepository
import sync.SyncManager
import wallets.WalletsRepository

class MarketViewModelFactory(
  private val viewsAndChecks: ViewsAndChecks,
  private val marketAnalyticInteractorProvider: javax.inject.Provider<SessionHolder>,
  private val syncManagerProvider: javax.inject.Provider<SyncManager>,
  private val marketListMapperProvider: javax.inject.Provider<SearchResultMapper>,
  private val marketInteractorProvider: javax.inject.Provider<MarketSyncDependencies>,
  private val resourcesRepositoryProvider: javax.inject.Provider<ResourcesRepository>,
  private val availableCryptoOperationGatewayProvider: javax.inject.Provider<WalletRepository>,
  private val marketDetailsInteractorProvider: javax.inject.Provider<CurrencyCache>,
  private val assetDetailsInteractorProvider: javax.inject.Provider<WalletViewState>,
  private val walletsRepositoryProvider: javax.inject.Provider<WalletsRepository>,
  private val assetsGatewayProvider: javax.inject.Provider<BalanceRepository>
) : javax.inject.Provider<MarketPresenter> {
  /**
   * Every call pulls a fresh value from each provider. Whether that is a new or a shared instance
   * depends on the providers. CollectionUtils is always new per presenter. All dependencies are
   * resolved before construction, so a failing provider aborts creation before MarketPresenter is
   * built.
   */
  override fun get(): MarketPresenter {
      val marketAnalyticInteractor = marketAnalyticInteractorProvider.get()
      val syncManager = syncManagerProvider.get()
      val marketListMapper = marketListMapperProvider.get()
      val marketInteractor = marketInteractorProvider.get()
      val resourcesRepository = resourcesRepositoryProvider.get()
      val availableCryptoOperationGateway = availableCryptoOperationGatewayProvider.get()
      val marketDetailsInteractor = marketDetailsInteractorProvider.get()
      val assetDetailsInteractor = assetDetailsInteractorProvider.get()
      val walletsRepository = walletsRepositoryProvider.get()
      val assetsGateway = assetsGatewayProvider.get()
      val collectionUtils = CollectionUtils()

      // viewsAndChecks becomes the implicit receiver for the constructor call. The named arguments
      // make the order of the provider calls above independent of the parameter order.
      return with(viewsAndChecks) {
          MarketPresenter(
              syncManager = syncManager,
              marketInteractor = marketInteractor,
              listMapper = marketListMapper,
              resourcesRepository = resourcesRepository,
              marketAnalyticInteractor = marketAnalyticInteractor,
              availableCryptoOperationGateway = availableCryptoOperationGateway,
              marketDetailsInteractor = marketDetailsInteractor,
              assetDetailsInteractor = assetDetailsInteractor,
              walletsRepository = walletsRepository,
              assetsGateway = assetsGateway,
              collectionUtils = collectionUtils
          )
      }
  }
}
