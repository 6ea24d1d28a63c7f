/*
 * Provides the wallets screen's view model and a settings component builder for one session. The
 * constructor creates a Session holding a RemoteDataSource over the app component's buy gateway
 * provider. It takes the balance alert interactor provider from the app component and wraps a
 * WalletsViewModel factory in DoubleCheck, so every WalletsFragment injected through this
 * component shares one view model.
 */
package app.di2;

import app.api3.SessionRepository;
import app.context.ContextFactory;
import cryptochoose.ChooseCryptoPm;
import resources.ResourcesRepository;
import app.domain.interactors.BalanceAlertHolder;
import app.wallets.WalletsViewModel;
import app.wallet.balance.GetAllWalletsUseCase;
import app.wallet.commons.injection.WalletsInjector;
import app.wallets.WalletsFragment;
import app.wallets.di.ProviderModule;

public final class SessionComponent implements WalletsInjector {
    public final SessionComponent self = this;
    public final AppComponent component;
    public final javax.inject.Provider<BalanceAlertHolder> repoProvider;
    public final javax.inject.Provider<ChooseCryptoPm> handlerProvider;
    /** What the session reaches outside the app (actions.ResourceSupplier reads the buy backend from it). */
    public final Session session;

    /** The session's bound instances. */
    public static final class Session {
        public final dagger.internal.InstanceFactory<remote.RemoteDataSource> remoteDataSourceFactory;

        public Session(remote.RemoteDataSource remoteDataSource) {
            // The cast gives the raw InstanceFactory its typed form; the factory returns this one
            // RemoteDataSource on every get().
            this.remoteDataSourceFactory = (dagger.internal.InstanceFactory<remote.RemoteDataSource>) dagger.internal.InstanceFactory.create(remoteDataSource);
        }
    }

    public SessionComponent(AppComponent component, ProviderModule providerModule) {
        this.component = component;
        this.session = new Session(new remote.RemoteDataSource(component.buyGatewayProvider));
        javax.inject.Provider<SessionRepository> sessionRepositoryProvider = component.sessionRepositoryProvider;
        // repoProvider is created first because the handler factory takes it as an argument.
        // The chosen wallets go to the root's create interactor, which the alert editor (app.alerts3.AlertScreenFragment) reads.
        repoProvider = component.createBalanceAlertInteractorProvider;
        javax.inject.Provider<ResourcesRepository> dataStoreProvider = component.resourcesProvider;
        ContextFactory contextFactory = component.contextFactory;
        // The lambda reads repoProvider and contextFactory when it runs, so both are resolved on
        // the first get(), not at construction.
        handlerProvider = dagger.internal.DoubleCheck.provider(() -> new WalletsViewModel(repoProvider.get(), contextFactory.get()));
    }

    @Override
    public final void injectMembers(WalletsFragment walletsFragment) {
        walletsFragment.presenter = handlerProvider.get();
    }

    /**
     * Returns a new builder on each call, linked to the app component and this session component.
     */
    @Override
    public final SettingsComponentBuilder settingsComponentBuilder() {
        SessionComponent self = this.self;
        AppComponent component = this.component;
        return new SettingsComponentBuilder(component, self);
    }
}
