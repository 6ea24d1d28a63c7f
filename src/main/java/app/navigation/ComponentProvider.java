/*
 * Builds a new MainComponent on each invoke from the app-wide WalletLookupMapper.
 */
package app.navigation;

import io.noone.androidwallet.App;

import app.di2.AppComponent;
import app.di2.MainComponent;
import app.di2.WalletLookupMapper;
import app.meta.NavigatorHolder;
import kotlin.jvm.functions.Function0;

public final class ComponentProvider implements Function0 {

    @Override
    public final Object invoke() {
        AppComponent componentImpl = App.appComponent;
        WalletLookupMapper lookupMapper = App.AppComponentHolder.get().walletLookupMapper();
        // The fresh holder is stored on the mapper and then read back, so the component gets this
        // new holder; owner must already be an AppComponent or the cast throws.
        lookupMapper.key = new NavigatorHolder();
        NavigatorHolder key = (NavigatorHolder) lookupMapper.key;
        AppComponent owner = (AppComponent) lookupMapper.owner;
        return new MainComponent(owner, key);
    }

}
