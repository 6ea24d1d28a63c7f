package app.crypto.hmac;

import app.exchange4.SendState;

import app.wallet.balance.ReceiveAddressUseCase;

import app.renlelix.RenleLixGateway;

/**
 * Builds a new SendXdcTransactionUseCase on every get(), from its config, send state and
 * receive-address service.
 */
public final class SessionProvider implements J8.c_2 {
    public final Xn.a_2<RenleLixGateway> configProvider;
    public final Xn.a_2<SendState> repositoryProvider;
    public final J8.c_2 serviceProvider;

    public SessionProvider(
            J8.c_2 sendTxFactory,
            Xn.a_2 configProvider,
            Xn.a_2 repositoryProvider
    ) {
        this.configProvider = configProvider;
        this.repositoryProvider = repositoryProvider;
        // The factory comes first in the constructor but is stored last; its result is cast to
        // ReceiveAddressUseCase at get().
        this.serviceProvider = sendTxFactory;
    }

    @Override
    public final Object get() {
        RenleLixGateway config = configProvider.get();
        SendState repository = repositoryProvider.get();
        ReceiveAddressUseCase service = (ReceiveAddressUseCase) serviceProvider.get();

        return new SendXdcTransactionUseCase(config, repository, service);
    }
}
