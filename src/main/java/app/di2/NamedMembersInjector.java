package app.di2;

import app.config.BitcoinLikeConfigFragment;
import app.config.BitcoinLikeConfigurationPresenter;
import app.config.di.MembersInjector;
import app.datagateway.DataStoreGateway;

/**
 * Binds a fixed name into each BitcoinLikeConfigurationPresenter it creates.
 */
public final class NamedMembersInjector implements MembersInjector {
    public final AppComponent component;
    public final String name;

    public NamedMembersInjector(AppComponent component, String name) {
        this.component = component;
        this.name = name;
    }

    @Override
    public final void injectMembers(BitcoinLikeConfigFragment bitcoinLikeConfigFragment) {
        DataStoreGateway dataStoreGateway = component.dataStoreGatewayProvider.get();
        String name = this.name;
        // The name is passed through exactly as it was given to the constructor.
        bitcoinLikeConfigFragment.presenter = new BitcoinLikeConfigurationPresenter(name, dataStoreGateway);
    }
}
