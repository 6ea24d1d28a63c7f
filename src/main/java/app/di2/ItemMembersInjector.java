package app.di2;

import app.asset2.AssetFragment;
import app.asset2.AssetsViewModel;
import asset.MembersInjector;

/**
 * itemProvider must be assigned before injectMembers runs.
 */
public final class ItemMembersInjector implements MembersInjector {
    public javax.inject.Provider<AssetsViewModel> itemProvider;

    @Override
    public final void injectMembers(AssetFragment assetFragment) {
        assetFragment.assetPresenter = itemProvider.get();
    }
}
