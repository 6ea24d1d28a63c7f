/*
 * When invoked, builds the dependency component for an inbox details screen: it reads the fiat
 * symbol preference from the fragment, then wires a new InboxDetailsComponent's factories from the
 * app component's shared providers and the given inbox item. Factories stored on the component are
 * read back by later ones, so the assignment order matters. The quote repository and view model
 * providers are wrapped with CachingFactory, and the assembled component is returned.
 */
package app.inbox2;

import app.balancefactories.BalancesFactory;
import app.di2.AppComponent;
import app.di2.InboxDetailsComponent;
import app.di4.ChainServicesFactory;
import app.factories.CacheFactory;
import app.factories.QuoteFactory;
import kotlin.jvm.functions.Function0;
import app.factories.ScreenPresenterProvider;
import app.factories.NotificationInteractorProvider;
import app.inboxmodels.ItemMapperFactory;
import app.inject.CachingFactory;
import dagger.internal.Factory;
import app.inject.InstanceFactory;
import B5.ByteBufferEncoder;
import resources.ResourcesRepository;
import inbox.item.InboxItem;
import io.noone.androidwallet.App;

public final class SwapFactory implements Function0 {
    public final InboxDetailsFragment fragment;

    public final InboxItem itemBuilder;

    public SwapFactory(InboxDetailsFragment inboxDetailsFragment, InboxItem inboxItemFactory) {
        this.fragment = inboxDetailsFragment;
        this.itemBuilder = inboxItemFactory;
    }

    @Override
    public final Object invoke() {
        InboxDetailsFragment.Companion companion = InboxDetailsFragment.companion;
        AppComponent appComponent = App.component;
        AppComponent component = App.AppComponentHolder.get();
        InboxDetailsFragment inboxDetailsFragment = fragment;
        // The third property delegate holds the fiat symbol preference; its value is cast to
        // String.
        String string = (String) inboxDetailsFragment.fiatSymbolPref.getValue(inboxDetailsFragment, InboxDetailsFragment.propertyDelegates[2]);
        if (string == null) {
            // A missing preference becomes an empty string, so the fiat symbol provider never
            // holds null.
            string = "";
        }
        InboxItem wrapper = itemBuilder;
        String currentSymbol = string;
        // This one encoder instance is the module for both NotificationInteractorProvider and
        // ScreenPresenterProvider.
        ByteBufferEncoder encoder = new ByteBufferEncoder();
        InboxDetailsComponent injector = new InboxDetailsComponent();
        injector.fiatSymbolProvider = InstanceFactory.create(currentSymbol);
        // App-wide providers are all read from component.self.
        AppComponent selfComponent = component.self;
        Factory<ResourcesRepository> resourcesProvider = selfComponent.resourcesRepositoryProvider;
        ChainServicesFactory balances = new ChainServicesFactory(resourcesProvider, 3);
        injector.resourcesFactory = balances;
        CacheFactory cacheProvider = new CacheFactory(balances, 3);
        injector.cacheFactory = cacheProvider;
        // Read back from the component, so resourcesFactory must be set before this line.
        ChainServicesFactory provider = injector.resourcesFactory;
        QuoteFactory quoteFactory = new QuoteFactory(provider, 1);
        injector.quoteFactory = quoteFactory;
        ByteBufferEncoder module = encoder;
        NotificationInteractorProvider factory = new NotificationInteractorProvider(module, selfComponent.cacheRepositoryProvider, selfComponent.assetBalanceStoreProvider);
        injector.quoteRepositoryProvider = CachingFactory.wrap(factory);
        InstanceFactory wrapperProvider =
                InstanceFactory.create(wrapper);
        Factory<ResourcesRepository> provider1 = selfComponent.resourcesRepositoryProvider;
        ItemMapperFactory factory2 =
                new ItemMapperFactory(wrapperProvider, provider1, 1);
        BalancesFactory factory1 =
                new BalancesFactory(injector.resourcesFactory, 3);
        InboxDetailsComponent injector1 = injector;
        // Arguments follow ScreenPresenterProvider's constructor order, mixing app-wide providers
        // from selfComponent with this screen's own factories.
        ScreenPresenterProvider factory3 = new ScreenPresenterProvider(module, injector1.fiatSymbolProvider,
                selfComponent.cacheRepositoryProvider, injector1.cacheFactory, injector1.quoteFactory,
                injector1.quoteRepositoryProvider, wrapperProvider, selfComponent.inboxServiceProvider,
                selfComponent.notificationsRepositoryProvider, factory2, factory1);
        // Set last, after every factory the view model provider depends on has been created.
        injector.viewModelProvider = CachingFactory.wrap(factory3);
        return injector;
    }
}
