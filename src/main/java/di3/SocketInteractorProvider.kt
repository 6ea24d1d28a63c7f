/*
 * Dagger factory that wires a SocketInteractor from a user-agent string, a CoinUsdRateDaoContract
 * used as its api, a NetworkMonitoring used as its state store, and separate parsers for balance,
 * notification, exchange, transaction and purchase messages. The purchase parser comes through a
 * Factory<RepositoryDependencies> rather than a Provider, but it is read the same way through
 * get(). The app key is a constant literal, and the address is fetched from
 * NetworkModule.walletBaseUrl() each time an interactor is built.
 */
package di3

import app.network.NetworkModule
import app.coin.AssetRepository
import app.coin.BalanceParser
import app.coin.GsonHolder
import app.coin.RepositoryDependencies
import app.coin.ServiceDependencies
import app.coinrate.CoinUsdRateDaoContract
import app.di.network.ApiModule
import app.di.network.MonitoringModule
import app.di.network.NetworkMonitoring
import app.wallet.connection.SocketInteractor
import binaryfield.BinaryFieldOps
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Only providers are held here, so no collaborator is resolved until get() runs; each call
 * resolves them all again rather than sharing one interactor.
 */
class SocketInteractorProvider(
        module: BinaryFieldOps,
        private val userAgentProvider: Provider<String>,
        private val apiModule: ApiModule,
        private val credentialDaoProvider: Provider<CoinUsdRateDaoContract>,
        private val balanceUpdateResponseMapperProvider: Provider<BalanceParser>,
        private val networkMonitoringProvider: Provider<NetworkMonitoring>,
        private val notificationCreatedEventMapperProvider: Provider<GsonHolder>,
        private val exchangeUpdateResponseMapperProvider: Provider<ServiceDependencies>,
        private val txConfirmedResponseMapperProvider: Provider<AssetRepository>,
        private val monitoringModule: MonitoringModule,
        private val buyResponseMapperProvider: Factory<RepositoryDependencies>
) : Factory<SocketInteractor> {

    /**
     * Every call builds a new SocketInteractor, reading each provider once; url is a fixed string and
     * tokensUrl the wallet backend's base URL (setting wallet.proxy.url).
     * Parameter names do not match their types; pass by position and type.
     */
    override fun get(): SocketInteractor = SocketInteractor(
            userAgent = userAgentProvider.get(),
            appKey = "API_KEY_PLACEHOLDER",
            api = credentialDaoProvider.get(),
            balanceParser = balanceUpdateResponseMapperProvider.get(),
            stateStore = networkMonitoringProvider.get(),
            notificationParser = notificationCreatedEventMapperProvider.get(),
            exchangeParser = exchangeUpdateResponseMapperProvider.get(),
            transactionParser = txConfirmedResponseMapperProvider.get(),
            purchaseParser = buyResponseMapperProvider.get(),
            address = NetworkModule.walletBaseUrl()
    )
}
