package app.wallet.sync;

public final class WalletViewModelFactory implements J8.c_2 {
    public final J8.c_2 appContext;
    public final J8.c_2 networkProvider;
    public final J8.c_2 storageProvider;
    public final Fd.DaoDFactory sessionProvider;
    public final J8.c_2 keyStoreProvider;
    public final J8.c_2 ratesProvider;
    public final J8.c_2 priceProvider;
    public final Xn.a_2<P2.ApiClient> apiClientProvider;
    public final J8.c_2 analyticsProvider;

    public WalletViewModelFactory(final J8.c_2 appContext, final J8.c_2 networkProvider, final J8.c_2 storageProvider, Fd.DaoDFactory sessionProvider, final J8.c_2 keyStoreProvider, final J8.c_2 ratesProvider, final J8.c_2 priceProvider, final Xn.a_2 apiClientProvider, final J8.c_2 analyticsProvider) {
        this.appContext = appContext;
        this.networkProvider = networkProvider;
        this.storageProvider = storageProvider;
        this.sessionProvider = sessionProvider;
        this.keyStoreProvider = keyStoreProvider;
        this.ratesProvider = ratesProvider;
        this.priceProvider = priceProvider;
        this.apiClientProvider = apiClientProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public final Object get() {
        // Each get() builds a new factory from fresh lookups. The field names do not match the
        // cast types: appContext supplies the BTC fee calculator, analyticsProvider a
        // FeeCalculator, so follow the casts, not the names, when rewiring.
        return new MultiCoinTransactionFactory(
                (BtcFeeCalculator) appContext.get(),
                (I3.DogeFeeCalculator) networkProvider.get(),
                (R1.BchCalculateFee) storageProvider.get(),
                (app.wallet.ada.CardanoGatewayHolder) sessionProvider.get(),
                (app.wallet.balance.ReceiveAddressUseCase) keyStoreProvider.get(),
                (R2.TransactionService) ratesProvider.get(),
                (R2.AdaSender) priceProvider.get(),
                apiClientProvider.get(),
                (Ha.FeeCalculator) analyticsProvider.get());
    }
}
