package app.di2;

import javax.inject.Provider;

import resources.ResourcesRepository;

/**
 * The addresses screens' graph over the root component: the app's texts, which the addresses controller shows
 * (wallet.addresses.ProviderFactory kind 0 hands its provider to app.wallet.factories.ServiceFactory).
 */
public final class ComponentFactory {
    public final Provider<ResourcesRepository> balanceProvider;

    public ComponentFactory(AppComponent root) {
        this.balanceProvider = () -> root.resourcesRepository;
    }
}
