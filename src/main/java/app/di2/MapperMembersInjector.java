package app.di2;

import app.wallet.sync.SyncManager;
import app.transactions2.TronWallet;
import ui.tron.di.TronResourcesInjector;
import ui.tron.resources.TronResourcesFragment;
import ui.tron.resources.TronResourcesViewModel;

/**
 * Binds one TronWallet into each resources view model it creates.
 */
public final class MapperMembersInjector implements TronResourcesInjector {
    public final AppComponent component;
    public final TronWallet source;

    public MapperMembersInjector(AppComponent component, TronWallet source) {
        this.component = component;
        this.source = source;
    }

    @Override
    public final void onEvent(TronResourcesFragment tronResourcesFragment) {
        // The data store is resolved again on every injection.
        SyncManager dataStore = component.dataStoreProvider.get();
        TronWallet source = this.source;
        tronResourcesFragment.presenter = new TronResourcesViewModel(source, dataStore);
    }
}
