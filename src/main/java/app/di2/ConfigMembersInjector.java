/*
 * Injects a NorroNex fragment's pm field with a view model built from the main component's root
 * provider and two providers handed in at construction.
 */
package app.di2;

import app.alerts2.PriceAlertCryptoEntity;
import app.market.assetnetwork.NorroNexFragment;
import app.market.assetnetwork.NorroNexViewModel;
import app.market.assetnetwork.di.MembersInjector;
import dialogs.ConfigProvider;

/**
 * Builds a fresh NorroNexViewModel for each fragment it injects.
 */
public final class ConfigMembersInjector implements MembersInjector {
    public final MainComponent component;
    public final javax.inject.Provider<ConfigProvider> configProvider;
    public final javax.inject.Provider<PriceAlertCryptoEntity> storeProvider;

    public ConfigMembersInjector(MainComponent component, javax.inject.Provider configProvider, javax.inject.Provider storeProvider) {
        this.component = component;
        this.configProvider = configProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public final void injectMembers(NorroNexFragment norroNexFragment) {
        // rootProvider is DoubleCheck-wrapped in MainComponent, so fragments injected through the
        // same MainComponent share one WalletViewState. The config and store providers are passed
        // without calling get(), so the view model resolves them itself.
        norroNexFragment.pm = new NorroNexViewModel(component.rootProvider.get(), configProvider, storeProvider);
    }
}
