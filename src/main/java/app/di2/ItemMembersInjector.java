/*
 * Assigns the asset fragment's presenter from itemProvider, which must be set before injectMembers
 * runs; whether models are shared depends on that provider.
 */
package app.di2;

import app.asset2.AssetFragment;
import app.asset2.AssetsViewModel;
import dagger.MembersInjector;

public final class ItemMembersInjector implements MembersInjector<AssetFragment> {
    public javax.inject.Provider<AssetsViewModel> itemProvider;

    @Override
    public final void injectMembers(AssetFragment assetFragment) {
        assetFragment.assetPresenter = itemProvider.get();
    }
}
