package app.di2;

import javax.inject.Provider;

import resources.ResourcesRepository;

/**
 * The root component under the name some factories read it by (app.walletconnect2.WalletKitClientFactory): the
 * root graph AppComponent is one.
 */
public abstract class CoreComponent {
    /** The app's strings (the widget's model and the filter parameter screen's presenter, app.brarenia.LazyProvider kind 2, take them). */
    public final Provider<ResourcesRepository> resourcesProvider = () -> resourcesRepository();

    /** The app's strings of this graph. */
    protected abstract ResourcesRepository resourcesRepository();
}
