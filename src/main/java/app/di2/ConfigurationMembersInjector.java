/*
 * Builds a new asset selector view model on each injection. It combines a stake manager, an asset
 * syncer, a typeface resource model and a sync manager from the app component with the listener,
 * name and tag fixed at construction.
 */
package app.di2;

import app.asset.selector.AssetSelectorFragment;
import app.asset.selector.AssetSelectorViewModel;
import app.asset.selector.di.MembersInjector;
import app.balance.BalanceRepository;
import app.wallet.sync.SyncManager;
import app.presentation.TypefaceResourceModel;
import app.wallet.balance.StakeManager;
import app.wallet.sync.AssetSyncer;

public final class ConfigurationMembersInjector implements MembersInjector {
    public final AppComponent component;
    public final AssetSelectorFragment.Listener listener;
    public final String name;
    public final String tag;

    public ConfigurationMembersInjector(AppComponent component, String name, AssetSelectorFragment.Listener listener, String tag) {
        this.component = component;
        this.listener = listener;
        this.name = name;
        this.tag = tag;
    }

    @Override
    public final void injectMembers(AssetSelectorFragment assetSelectorFragment) {
        AppComponent component = this.component;
        StakeManager stakeManager = component.createStakeManager();
        BalanceRepository walletGateway = component.walletProvider.get();
        AssetSyncer assetSyncer = new AssetSyncer(walletGateway);
        // The data store provider is read twice, once for the typeface model and once for the view
        // model, so these are two separate SyncManager instances unless that provider is scoped.
        SyncManager dataStore = component.dataStoreProvider.get();
        TypefaceResourceModel typefaceResourceModel = new TypefaceResourceModel(dataStore);
        SyncManager viewModelDataStore = component.dataStoreProvider.get();
        String tag = this.tag;
        AssetSelectorFragment.Listener listener = this.listener;
        String name = this.name;
        // The constructor takes name, listener, tag in that order, while the view model takes
        // listener, then name, then tag further on; the positions here follow the view model.
        assetSelectorFragment.viewModel = new AssetSelectorViewModel(stakeManager, assetSyncer, listener, typefaceResourceModel, name, viewModelDataStore, tag);
    }
}
