package app.di2;

import app.di4.ChainServicesFactory;
import app.factories.CacheFactory;
import app.factories.QuoteFactory;
import app.inject.InstanceFactory;
import javax.inject.Provider;

/**
 * The graph of one inbox tab page (app.inbox2.InboxDetailsFragment), as app.inbox2.SwapFactory
 * fills it over the root component: the fiat symbol, the time-ago formatter and holders, the
 * page's quote repository and its page model (app.factories.ScreenPresenterProvider).
 */
public final class InboxDetailsComponent {
    public InstanceFactory<String> fiatSymbolProvider;
    public ChainServicesFactory resourcesFactory;
    public CacheFactory cacheFactory;
    public QuoteFactory quoteFactory;
    public Provider<Object> quoteRepositoryProvider;
    public Provider<Object> viewModelProvider;
}
