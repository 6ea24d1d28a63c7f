package app.factories

import app.analytics.AssetClickTracker
import app.analytics3.AssetParamsRepositoryImpl
import app.asset2.AssetScreen
import app.asset2.AssetsViewModel
import app.balances.DetectedBalancesUseCase
import app.bravivik.AssetsMapperHolder
import app.chart.ChartSettings
import app.di2.AppComponent
import app.domain.interactors.AssetDetailsStore
import app.domain.interactors.DataStoreHolder
import app.domain.interactors.MarketSyncDependencies
import app.domain.interactors.WalletViewState
import app.gateway.AvailableCryptoOperationGateway
import app.presentation.TransactionItemsBuilder
import app.service.AssetService
import app.share.ShareSettings
import app.sync.UpdatesSource
import app.wallet.balance.PriceHistoryCache
import app.wallet.balance.WalletsRepositoryHolder
import app.wallet.sync.TxAddressResolver
import app.wallets.WalletStore
import buy.repository.ExchangeRepository
import io.noone.androidwallet.App
import javax.inject.Provider
import parser.AddressParser
import app.wallet.request.RequestFactory
import app.wallet10.Wallet
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * Makes a screen's component when the screen is first created (App.componentManager keeps it until the screen is
 * destroyed); [kind] picks the screen. Kind 2: the asset screen (app.asset2.AssetScreen), whose model is built from the
 * root's gateways and a fresh wallet view state.
 */
class ScreenComponentFactory(private val screen: Any, private val kind: Int) : () -> ScreenComponentFactory.AssetScreenComponent {

    override fun invoke(): AssetScreenComponent = when (kind) {
        2 -> AssetScreenComponent()
        else -> throw IllegalArgumentException("no screen component of kind $kind for $screen")
    }

    companion object {
        /** The root's gateways joined into the operations gateway (which operations each asset offers: the asset and Market screens). */
        fun availableCryptoOperations(root: AppComponent): AvailableCryptoOperationGateway {
            val exchange = ExchangeRepository(root.retrofitProvider.get().create(api.ExchangeApi::class.java), AssetsMapperHolder(root.storageProvider.get()),
                AddressParser(), root.appDatabaseProvider.get().assetDao, root.storageProvider.get())
            return AvailableCryptoOperationGateway(root.assetsGatewayProvider.get(), exchange, root.buyGatewayProvider.get(),
                NoCalviLioGateway,
                root.walletsRepositoryProvider.get(), root.balanceDetectorProvider.get())
        }
    }

    /**
     * The CalviLio gateway the operations gateway takes (AvailableCryptoOperationGateway never calls it): the first
     * commit declares app.wallet.request.RequestFactory and implements it nowhere, so a request fails with that reason.
     */
    private object NoCalviLioGateway : RequestFactory {
        override fun create(source: Wallet, target: Wallet, sourceIndex: String, targetIndex: String): Single<Any> =
            Single.error(UnsupportedOperationException("no CalviLio gateway is built"))

        override fun getScheduler(): Observable<Any> = Observable.empty()
    }

    /** The asset screen's component: [inject] hands the screen its model. */
    class AssetScreenComponent {
        private val model: AssetsViewModel by lazy {
            val root = App.appComponent
            val wallets = root.walletsRepositoryProvider.get()
            val assets = root.assetsGatewayProvider.get()
            val syncs = root.dataStoreProvider.get()
            val viewState = WalletViewState()
            val operations = availableCryptoOperations(root)
            AssetsViewModel(
                app.di4.AssetMapperFactory(Provider { root.analyticsTracker }, 1).get() as AssetClickTracker,
                operations,
                PriceHistoryCache(root.priceGatewayProvider.get()),
                UpdatesSource(syncs),
                TransactionItemsBuilder(root.application),
                AssetService(),
                viewState,
                DataStoreHolder(root.dataStoreGatewayProvider.get()),
                MarketSyncDependencies(root.marketGatewayProvider.get(), syncs),
                AssetDetailsStore(viewState, TxAddressResolver(root.createExplorerGateway(), root.createBalanceProvider()), wallets),
                root.router,
                AssetParamsRepositoryImpl(assets),
                assets,
                WalletStore(syncs),
                WalletsRepositoryHolder(wallets),
                root.appSettingsProvider.get(),
                root.getAllWalletsUseCaseProvider.get(),
                DetectedBalancesUseCase(root.balanceDetectorProvider.get(), wallets),
                Provider { ChartSettings() },
                Provider { ShareSettings() },
            )
        }

        fun inject(screen: AssetScreen) {
            screen.assetPm = model
        }
    }
}
