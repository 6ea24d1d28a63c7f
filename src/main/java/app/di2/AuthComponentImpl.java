/*
 * Wires an auth scope. The constructor builds a login use case provider and an AuthPm provider
 * from the auth module, the app and activity components and the boxed credentials. inject gives
 * the fragment a pm from that provider, and childComponent opens a nested scope over this one.
 */
package app.di2;

import auth.AuthFragment;
import auth.AuthPm;
import authdi.AuthComponent;
import authdi.AuthPmFactory;
import authmodule.AuthModule;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import inject.LazyFactory;
import login.LoginUseCaseFactory;
import usecase.LoginUseCase;
import util.Box;

public final class AuthComponentImpl implements AuthComponent {
    public final AuthComponentImpl self = this;
    public final AppComponent appComponent;
    public final ActivityComponent activityComponent;
    public final Factory<LoginUseCase> loginUseCaseProvider;
    public final Factory credentialsFactory;
    public final Factory<AuthPm> authPmProvider;
    public final Factory bearerTokenFactory;

    public AuthComponentImpl(AppComponent appComponent, ActivityComponent activityComponent, AuthModule authModule,
            Box credentials, Box bearerToken) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;

        loginUseCaseProvider = LazyFactory.of(new LoginUseCaseFactory(authModule, appComponent.networkCache, 3));
        credentialsFactory = InstanceFactory.create(credentials);
        // This must come after the two lines above, because it receives both loginUseCaseProvider
        // and credentialsFactory; Java rejects reading a blank final field before it is assigned.
        authPmProvider = LazyFactory.of(new AuthPmFactory(authModule, appComponent.sessionFactory, loginUseCaseProvider,
                activityComponent.currentWallet, appComponent.analytics, appComponent.formatterFactory, credentialsFactory
        ));
        // InstanceFactory's get returns this same box on every call.
        bearerTokenFactory = InstanceFactory.create(bearerToken);
    }

    @Override
    public final void inject(AuthFragment authFragment) {
        authFragment.authPm = authPmProvider.get();
    }

    @Override
    public final AuthChildComponent childComponent() {
        // self is this instance, so the child scope reads this scope's providers.
        return new AuthChildComponent(appComponent, activityComponent, self);
    }
}
