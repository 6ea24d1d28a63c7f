/*
 * Dependency-injection factory that builds a new SyncDogeWalletUseCase on each get from five
 * providers. Four are typed javax.inject providers; the fifth is a PresetRepositoryFactory whose
 * result is cast to WalletDataSource. Nothing is cached here, so each get asks every provider
 * again, and whether a collaborator is shared depends on that provider.
 */
package app.wallet.sync;

import app.api3.NotificationRepository;
import app.api3.RequestFactory;
import app.coinrate.CoinUsdRateDaoContract;
import doge.gateway.DogeGateway;
import app.wallet.balance.WalletDataSource;
import app.wallet.balance.PresetRepositoryFactory;

public final class ProviderFactory implements dagger.internal.Factory {
    /**
     * Supplies the data source argument; the cast in get throws ClassCastException if its result
     * is not a WalletDataSource.
     */
    public final PresetRepositoryFactory balanceInvalidatorProvider;
    public final javax.inject.Provider<DogeGateway> dogeGatewayProvider;
    public final javax.inject.Provider<CoinUsdRateDaoContract> exchangeRateDaoProvider;
    public final javax.inject.Provider<NotificationRepository> notificationManagerProvider;
    public final javax.inject.Provider<RequestFactory> requestFactoryProvider;

    public ProviderFactory(javax.inject.Provider<DogeGateway> dogeGatewayProvider, javax.inject.Provider<NotificationRepository> notificationManagerProvider, javax.inject.Provider<RequestFactory> requestFactoryProvider, PresetRepositoryFactory balanceInvalidatorProvider, javax.inject.Provider<CoinUsdRateDaoContract> exchangeRateDaoProvider) {
        this.dogeGatewayProvider = dogeGatewayProvider;
        this.notificationManagerProvider = notificationManagerProvider;
        this.requestFactoryProvider = requestFactoryProvider;
        this.balanceInvalidatorProvider = balanceInvalidatorProvider;
        this.exchangeRateDaoProvider = exchangeRateDaoProvider;
    }

    @Override
    public final Object get() {
        // Arguments go in constructor order: gateway, notification repository, request factory,
        // data source and rate DAO, which is not the field order.
        return new SyncDogeWalletUseCase(this.dogeGatewayProvider.get(), this.notificationManagerProvider.get(), this.requestFactoryProvider.get(), (WalletDataSource) this.balanceInvalidatorProvider.get(), this.exchangeRateDaoProvider.get());
    }
}
