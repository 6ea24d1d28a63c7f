/*
 * Dagger factory that builds a new MultiCoinTransactionFactory from nine dependencies on each get.
 * These include several fee calculators, a Cardano gateway holder, a receive-address use case, a
 * transaction service, a sender and a Cardano gateway. All are fetched at get time, so their
 * scoping belongs to the supplied factories.
 */
package app.wallet.sync;

public final class WalletViewModelFactory implements dagger.internal.Factory {
    /**
     * Field names don't describe what each factory yields: appContext supplies the
     * BtcFeeCalculator and analyticsProvider the LtcFeeCalculator. The casts in get are the real
     * type contract.
     */
    public final dagger.internal.Factory appContext;
    public final dagger.internal.Factory networkProvider;
    public final dagger.internal.Factory storageProvider;
    public final app.di4.DaoDFactory sessionProvider;
    public final dagger.internal.Factory keyStoreProvider;
    public final dagger.internal.Factory ratesProvider;
    public final dagger.internal.Factory priceProvider;
    public final javax.inject.Provider<app.cardano.CardanoGateway> apiClientProvider;
    public final dagger.internal.Factory analyticsProvider;

    public WalletViewModelFactory(final dagger.internal.Factory appContext, final dagger.internal.Factory networkProvider, final dagger.internal.Factory storageProvider, app.di4.DaoDFactory sessionProvider, final dagger.internal.Factory keyStoreProvider, final dagger.internal.Factory ratesProvider, final dagger.internal.Factory priceProvider, final javax.inject.Provider apiClientProvider, final dagger.internal.Factory analyticsProvider) {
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
        // Eight arguments are cast from untyped factory results by position, so swapping two
        // fields compiles but fails with ClassCastException on the first get. Only
        // apiClientProvider is typed and needs no cast.
        return new MultiCoinTransactionFactory(
                (BtcFeeCalculator) appContext.get(),
                (doge.fee.DogeFeeCalculator) networkProvider.get(),
                (app.bitcoincash.fee.BchCalculateFee) storageProvider.get(),
                (app.wallet.ada.CardanoGatewayHolder) sessionProvider.get(),
                (app.wallet.balance.ReceiveAddressUseCase) keyStoreProvider.get(),
                (app.balance2.TransactionService) ratesProvider.get(),
                (app.balance2.AdaSender) priceProvider.get(),
                apiClientProvider.get(),
                (app.errors.LtcFeeCalculator) analyticsProvider.get());
    }
}
