package app.wallet.sync;

public final class SyncRatesUseCaseFactory implements J8.c_2 {
    public final Xn.a_2<qa.BitcoinGateway> bitcoinGatewayProvider;
    public final Xn.a_2<qa.BitcoinGateway2> bitcoinGateway2Provider;
    public final Xn.a_2<Yd.SessionRepository2> notificationRepositoryProvider;
    public final app.wallet.balance.H2Factory H2Factory;
    public final J8.c_2 requestFactory;
    public final Xn.a_2<app.coinrate.CoinUsdRateDaoContract> coinUsdRateDaoProvider;
    public final Fd.ExchangeDaoFactory perAddressSyncMapperProvider;

    /**
     * Arguments are stored as given with no null checks, so a missing dependency only surfaces
     * when get() runs.
     */
    public SyncRatesUseCaseFactory(Xn.a_2 bitcoinGatewayProvider, Xn.a_2 bitcoinGateway2Provider, Xn.a_2 notificationRepositoryProvider, app.wallet.balance.H2Factory H2Factory, J8.c_2 requestFactory, Xn.a_2 coinUsdRateDaoProvider, Fd.ExchangeDaoFactory perAddressSyncMapperProvider) {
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
        // Each call builds a new CompletableHolder from fresh provider lookups. The casts fix the
        // types the untyped factories hand back, so a factory bound to the wrong type fails here
        // with ClassCastException rather than later.
        return new CompletableHolder(bitcoinGatewayProvider.get(), bitcoinGateway2Provider.get(), notificationRepositoryProvider.get(),
                (app.wallet.balance.WalletDataSource) H2Factory.get(), (Yd.RequestFactory) requestFactory.get(), coinUsdRateDaoProvider.get(), (currency3.PerAddressSyncMapper) perAddressSyncMapperProvider.get());
    }
}
