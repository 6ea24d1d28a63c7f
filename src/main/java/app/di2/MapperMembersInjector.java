/*
 * Gives a Tron resources fragment a new TronResourcesViewModel, built from the TronWallet fixed at
 * construction and the app component's resources repository, which is read as a field rather than
 * through a provider.
 */
package app.di2;

import resources.ResourcesRepository;
import app.transactions2.TronWallet;
import app.events.EventListener;
import ui.tron.resources.TronResourcesFragment;
import ui.tron.resources.TronResourcesViewModel;

public final class MapperMembersInjector implements EventListener {
    public final AppComponent component;
    public final TronWallet source;

    public MapperMembersInjector(AppComponent component, TronWallet source) {
        this.component = component;
        this.source = source;
    }

    @Override
    public final void onEvent(TronResourcesFragment tronResourcesFragment) {
        ResourcesRepository dataStore = component.resourcesRepository;
        TronWallet source = this.source;
        tronResourcesFragment.pm = new TronResourcesViewModel(source, dataStore);
    }
}
