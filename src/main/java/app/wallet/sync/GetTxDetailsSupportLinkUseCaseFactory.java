/*
 * Dagger factory that creates an ExchangeHoldHandler from three sources on each get.
 */
package app.wallet.sync;

public final class GetTxDetailsSupportLinkUseCaseFactory implements dagger.internal.Factory {
    public final dagger.internal.Factory txRepoProvider;
    public final dagger.internal.InstanceFactory gatewayProvider;
    public final dagger.internal.Factory linkProvider;

    public GetTxDetailsSupportLinkUseCaseFactory(dagger.internal.Factory txRepoProvider, dagger.internal.InstanceFactory gatewayProvider, dagger.internal.Factory linkProvider) {
        this.txRepoProvider = txRepoProvider;
        this.gatewayProvider = gatewayProvider;
        this.linkProvider = linkProvider;
    }

    @Override
    public final Object get() {
        // The casts happen here, so a provider bound to the wrong type fails with
        // ClassCastException only when get runs. The InstanceFactory hands back the same
        // TransactionItem object every time.
        return new ExchangeHoldHandler((app.user.GetUserIdUseCase) txRepoProvider.get(), (app.alerts.model.TransactionItem) gatewayProvider.get(), (SupportEmailProvider) linkProvider.get());
    }
}
