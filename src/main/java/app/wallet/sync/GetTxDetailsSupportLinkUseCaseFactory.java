package app.wallet.sync;

public final class GetTxDetailsSupportLinkUseCaseFactory implements J8.c_2 {
    public final J8.c_2 txRepoProvider;
    public final J8.b_2 gatewayProvider;
    public final J8.c_2 linkProvider;

    public GetTxDetailsSupportLinkUseCaseFactory(J8.c_2 txRepoProvider, J8.b_2 gatewayProvider, J8.c_2 linkProvider) {
        this.txRepoProvider = txRepoProvider;
        this.gatewayProvider = gatewayProvider;
        this.linkProvider = linkProvider;
    }

    @Override
    public final Object get() {
        // gatewayProvider is read through its field q, not get(), so no provider lookup happens
        // for the gateway; the other two are fetched on every call.
        return new ExchangeHoldHandler((TxRepository) txRepoProvider.get(), (Gf.SupportGateway) gatewayProvider.q, (SupportLinkProvider) linkProvider.get());
    }
}
