package app.di2;

import app.api3.SessionRepository;
import app.context.ContextFactory;
import cryptochoose.ChooseCryptoPm;
import app.wallet.sync.SyncManager;
import app.domain.interactors.WalletSelectionState;
import app.erc20.send.EvmProviderFactory;
import app.gateway.ProviderFactory;
import app.provider.SwitchedProviderFactory;
import app.wallet.balance.GetAllWalletsUseCase;
import app.wallet.commons.injection.WalletsInjector;
import app.wallets.WalletsFragment;
import app.wallets.di.ProviderModule;

/**
 * Builds the wallet selection providers for one ProviderModule.
 */
public final class SessionComponent implements WalletsInjector {
    public final SessionComponent self = this;
    public final AppComponent component;
    public final javax.inject.Provider<WalletSelectionState> repoProvider;
    public final javax.inject.Provider<ChooseCryptoPm> handlerProvider;

    public SessionComponent(AppComponent component, ProviderModule providerModule) {
        this.component = component;
        javax.inject.Provider<SessionRepository> sessionRepositoryProvider = component.sessionRepositoryProvider;
        // repoProvider is created first because the handler factory takes it as an argument.
        repoProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(providerModule, sessionRepositoryProvider, 1));
        javax.inject.Provider<SyncManager> dataStoreProvider = component.dataStoreProvider;
        // The 6 is a mode value passed straight through to EvmProviderFactory.
        EvmProviderFactory evmProviderFactory = new EvmProviderFactory(dataStoreProvider, 6);
        ContextFactory contextFactory = component.contextFactory;
        GetAllWalletsUseCase getAllWalletsUseCase = component.getAllWalletsUseCase;
        handlerProvider = dagger.internal.DoubleCheck.provider(new SwitchedProviderFactory(providerModule, repoProvider, contextFactory, evmProviderFactory, getAllWalletsUseCase));
    }

    @Override
    public final void injectMembers(WalletsFragment walletsFragment) {
        walletsFragment.chooseCryptoPm = handlerProvider.get();
    }

    /**
     * The returned builder keeps this component as its parent.
     */
    @Override
    public final SettingsComponentBuilder settingsComponentBuilder() {
        SessionComponent self = this.self;
        AppComponent component = this.component;
        return new SettingsComponentBuilder(component, self);
    }
}
