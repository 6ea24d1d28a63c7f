/*
 * Builds a Bitcoin-like config fragment's presentation model from the name fixed at construction
 * and a DataStoreGateway taken from the app component's provider at each handle call.
 */
package app.di2;

import app.config.BitcoinLikeConfigFragment;
import app.config.BitcoinLikeConfigurationPresenter;
import listener.ResultListener;
import app.gateway.DataStoreGateway;

public final class NamedMembersInjector implements ResultListener {
    public final AppComponent component;
    public final String name;

    public NamedMembersInjector(AppComponent component, String name) {
        this.component = component;
        this.name = name;
    }

    @Override
    public final void handle(BitcoinLikeConfigFragment bitcoinLikeConfigFragment) {
        DataStoreGateway dataStoreGateway = component.dataStoreGatewayProvider.get();
        String name = this.name;
        bitcoinLikeConfigFragment.bitcoinLikeConfigurationPm = new BitcoinLikeConfigurationPresenter(name, dataStoreGateway);
    }
}
