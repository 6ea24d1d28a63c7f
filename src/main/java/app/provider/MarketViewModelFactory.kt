/*
 * Builds a MarketPresenter each time get() is called, acting as a javax.inject.Provider for it.
 * Its values come from eleven injected providers, the shared CollectionUtils object and two
 * objects created on the spot: a MarketInteractor and an AssetDetailsInteractor wrapper. Between
 * calls it keeps no state other than the stored providers and viewsAndChecks, so callers can
 * request presenters in any order.
 */
package app.provider

import app.analytics.SessionHolder
import app.api3.WalletRepository
import app.domain.interactors.CurrencyCache
import app.domain.interactors.MarketSyncDependencies
import app.domain.interactors.WalletViewState
import app.shimmer.CollectionUtils
import app.wallet.balance.GetAllWalletsUseCase as BalanceRepository
import marketlist.AssetDetailsInteractor
import marketlist.MarketInteractor
import navigation.Router
import dialogs.SearchResultMapper
import zg.MarketPresenter
import resources.ResourcesRepository
import sync.SyncManager
import wallets.WalletsRepository

/**
 * The constructor only stores providers and resolves nothing until get(), so building the factory
 * never triggers dependency creation.
 */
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
  private val assetsGatewayProvider: javax.inject.Provider<BalanceRepository>,
  private val routerProvider: javax.inject.Provider<Router>
) : javax.inject.Provider<MarketPresenter> {
  /**
   * Every call pulls a fresh value from each provider. Whether that is a new or a shared instance
   * depends on the providers. CollectionUtils is one shared object. All dependencies are
   * resolved before construction, so a failing provider aborts creation before MarketPresenter is
   * built.
   */
  override fun get(): MarketPresenter {
      // Providers are read in this fixed order. If one throws, the ones above it have already been
      // resolved, and the exception leaves get() without returning a presenter.
      val marketAnalyticInteractor = marketAnalyticInteractorProvider.get()
      val syncManager = syncManagerProvider.get()
      val marketListMapper = marketListMapperProvider.get()
      val marketInteractor = marketInteractorProvider.get()
      val resourcesRepository = resourcesRepositoryProvider.get()
      val availableCryptoOperationGateway = availableCryptoOperationGatewayProvider.get()
      val marketDetailsInteractor = marketDetailsInteractorProvider.get()
      val assetDetailsInteractor = assetDetailsInteractorProvider.get()
      val walletsRepository = walletsRepositoryProvider.get()
      // This value is a GetAllWalletsUseCase, imported under the alias BalanceRepository, and it
      // is passed as balanceRepository.
      val assetsGateway = assetsGatewayProvider.get()
      val collectionUtils = CollectionUtils

      return with(viewsAndChecks) {
          // Named arguments are evaluated in the order written, so the router provider is read
          // only here, after the ten values above. Analytics is reached through
          // marketAnalyticInteractor.store, and walletViewState receives a new
          // AssetDetailsInteractor wrapping the WalletViewState from its provider.
          MarketPresenter(
              router = routerProvider.get(),
              marketSettings = syncManager,
              syncDependencies = marketInteractor,
              marketInteractor = MarketInteractor(),
              resourceProvider = resourcesRepository,
              analytics = marketAnalyticInteractor.store.analytics,
              currencyCache = marketDetailsInteractor,
              walletViewState = AssetDetailsInteractor(assetDetailsInteractor),
              walletRepository = walletsRepository,
              balanceRepository = assetsGateway,
              marketFormatter = collectionUtils
          )
      }
  }
}
