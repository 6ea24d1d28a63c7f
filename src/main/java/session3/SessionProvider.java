/*
 * Creates a new Web3RequestHandlerUseCase on every get() call. It pulls the EVM gateway, the
 * session repository, a Web3Gateways value and an event mapper from their sources in that order.
 */
package session3;

import app.di4.RetrofitServiceProvider;
import app.evm.data.EvmDataGateway;
import app.transaction4.SessionRepository;
import app.wallet.session.DappBrowserEventMapper;

public final class SessionProvider implements javax.inject.Provider {
    public final javax.inject.Provider<EvmDataGateway> userRepository;
    public final javax.inject.Provider<SessionRepository> settingsStore;
    public final RetrofitServiceProvider sessionSource;
    public final javax.inject.Provider keyProvider;

    public SessionProvider(javax.inject.Provider userRepository, javax.inject.Provider settingsStore, RetrofitServiceProvider sessionSource, javax.inject.Provider keyProvider) {
        this.userRepository = userRepository;
        this.settingsStore = settingsStore;
        this.sessionSource = sessionSource;
        this.keyProvider = keyProvider;
    }

    @Override
    public final Object get() {
        EvmDataGateway walletDao = this.userRepository.get();
        SessionRepository sessionRepository = this.settingsStore.get();
        // sessionSource and keyProvider return untyped values, which must be a Web3Gateways and a
        // DappBrowserEventMapper; otherwise the casts throw ClassCastException.
        Web3Gateways pair = (Web3Gateways) this.sessionSource.get();
        DappBrowserEventMapper eventMapper = (DappBrowserEventMapper) this.keyProvider.get();
        return new Web3RequestHandlerUseCase(walletDao, sessionRepository, pair, eventMapper);
    }
}
