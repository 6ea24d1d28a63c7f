/*
 * Provider that builds a new SendXdcTransactionUseCase on every get() from three wrapped
 * providers. It resolves the gateway, then the send state, then the address use case, in that
 * order.
 */
package app.crypto.hmac;

import app.exchange4.SendState;

import app.wallet.balance.ReceiveAddressUseCase;

import renlelix.domain.RenleLixGateway;

public final class SessionProvider implements javax.inject.Provider {
    public final javax.inject.Provider<RenleLixGateway> configProvider;
    public final javax.inject.Provider<SendState> repositoryProvider;
    public final javax.inject.Provider serviceProvider;

    /**
     * Parameter order differs from field order: the first argument becomes serviceProvider, and
     * the other two keep their positions.
     */
    public SessionProvider(
            javax.inject.Provider sendTxFactory,
            javax.inject.Provider configProvider,
            javax.inject.Provider repositoryProvider
    ) {
        this.configProvider = configProvider;
        this.repositoryProvider = repositoryProvider;
        this.serviceProvider = sendTxFactory;
    }

    @Override
    public final Object get() {
        RenleLixGateway config = configProvider.get();
        SendState repository = repositoryProvider.get();
        // serviceProvider is raw, so its type is only checked by this cast. A provider of the
        // wrong type fails here with ClassCastException.
        ReceiveAddressUseCase service = (ReceiveAddressUseCase) serviceProvider.get();

        return new SendXdcTransactionUseCase(config, repository, service);
    }
}
