/*
 * Dagger factory that, despite its name, builds a new SyncBtcWalletUseCase on each get and fetches
 * all seven dependencies at that moment. Whether those dependencies are shared instances is
 * decided by the providers passed in, not here.
 */
package app.wallet.sync;

public final class SyncRatesUseCaseFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<app.bitcoin.BitcoinGateway2> bitcoinGatewayProvider;
    /**
     * Second BitcoinGateway2 source; whether it yields the same object as the first depends on
     * what was bound to each.
     */
    public final javax.inject.Provider<app.bitcoin.BitcoinGateway2> bitcoinGateway2Provider;
    public final javax.inject.Provider<app.api3.NotificationRepository> notificationRepositoryProvider;
    public final app.wallet.balance.H2Factory H2Factory;
    public final dagger.internal.Factory requestFactory;
    public final javax.inject.Provider<app.coinrate.CoinUsdRateDaoContract> coinUsdRateDaoProvider;
    public final app.di4.ExchangeDaoFactory perAddressSyncMapperProvider;

    public SyncRatesUseCaseFactory(javax.inject.Provider bitcoinGatewayProvider, javax.inject.Provider bitcoinGateway2Provider, javax.inject.Provider notificationRepositoryProvider, app.wallet.balance.H2Factory H2Factory, dagger.internal.Factory requestFactory, javax.inject.Provider coinUsdRateDaoProvider, app.di4.ExchangeDaoFactory perAddressSyncMapperProvider) {
        this.bitcoinGatewayProvider = bitcoinGatewayProvider;
        this.bitcoinGateway2Provider = bitcoinGateway2Provider;
        this.notificationRepositoryProvider = notificationRepositoryProvider;
        this.H2Factory = H2Factory;
        this.requestFactory = requestFactory;
        this.coinUsdRateDaoProvider = coinUsdRateDaoProvider;
        this.perAddressSyncMapperProvider = perAddressSyncMapperProvider;
    }

    @Override
    public final Object get() {
        // The three typed providers are passed straight through. The other four results are cast
        // to the constructor's parameter types, so a mismatched binding throws ClassCastException
        // here when get runs.
        return new SyncBtcWalletUseCase(bitcoinGatewayProvider.get(), bitcoinGateway2Provider.get(), notificationRepositoryProvider.get(),
                (app.wallet.balance.WalletDataSource) H2Factory.get(), (app.api3.RequestFactory) requestFactory.get(), coinUsdRateDaoProvider.get(), (currency3.PerAddressSyncMapper) perAddressSyncMapperProvider.get());
    }
}
