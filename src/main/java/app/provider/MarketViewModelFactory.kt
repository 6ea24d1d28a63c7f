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
  private val marketAnalyticInteractorProvider: Xn.a_2<SessionHolder>,
  private val syncManagerProvider: Xn.a_2<SyncManager>,
  private val marketListMapperProvider: J8.c_2<SearchResultMapper>,
  private val marketInteractorProvider: J8.c_2<MarketSyncDependencies>,
  private val resourcesRepositoryProvider: Xn.a_2<ResourcesRepository>,
  private val availableCryptoOperationGatewayProvider: Xn.a_2<WalletRepository>,
  private val marketDetailsInteractorProvider: Xn.a_2<CurrencyCache>,
  private val assetDetailsInteractorProvider: Xn.a_2<WalletViewState>,
  private val walletsRepositoryProvider: J8.c_2<WalletsRepository>,
  private val assetsGatewayProvider: Xn.a_2<BalanceRepository>
) : J8.c_2<MarketPresenter> {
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
