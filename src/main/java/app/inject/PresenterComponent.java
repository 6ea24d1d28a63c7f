/*
 * Wires an ExchangeFragment's exchangePm from services held by an AppComponent. The constructor
 * builds one ScreenFlowFactory source. A SessionProvider receives a Pipeline over the database
 * provider, the receipt-poster provider and the database provider again, and LazyFactory.of wraps
 * the result. Each inject call reads fresh services from the component and draws the screen-flow
 * factory from that single source. It then builds a ConverterHost and assigns it to the fragment.
 */
package app.inject;

import analytics.AnalyticsParamProvider;

import app.component3.AppComponent;

import pipelines.Pipeline;

import app.di2.ValidationUtils;

import app.exchange2.ConverterHost;
import app.exchange2.ExchangeFragment;

import app.swap.items.ListAdapter;
import app.swap.items.SwapHeaderMapper;

import app.viewmodel2.ScreenFlowFactory;
import app.viewmodel2.ViewModelFactory;

import app.exchange.ExchangeHandler;

import dagger.internal.Factory;
import inject.LazyFactory;

import relay.RelayClient;

import swap.SwapViewModel;
import swap.SessionProvider;
import swap.SwapService;

import resources.ResourcesRepository;

/**
 * Holds the component for lookups during each inject and the screen-flow source built at
 * construction, which every inject call shares.
 */
public final class PresenterComponent implements Injector {
    public final AppComponent component;
    public final Factory<ScreenFlowFactory> presenterProvider;

    /**
     * Returns the component's database on every get(). The same instance is given to the Pipeline
     * and directly to SessionProvider.
     */
    public static final class ConfigProvider implements Factory {
        public final AppComponent component;

        public ConfigProvider(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public final Object get() {
            return this.component.getDatabase();
        }
    }

    /**
     * Returns the component's receipt poster on each get() and caches nothing itself.
     */
    public static final class StorageProvider implements Factory {
        public final AppComponent component;

        public StorageProvider(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public final Object get() {
            return this.component.getTransactionReceiptPoster();
        }
    }

    public PresenterComponent(AppComponent appComponent) {
        this.component = appComponent;
        ConfigProvider configProvider = new ConfigProvider(appComponent);
        // The Pipeline wraps the database-backed provider together with the constant 1, and
        // Pipeline decides what that constant means.
        Pipeline networkProvider = new Pipeline(configProvider, 1);
        StorageProvider storageProvider = new StorageProvider(appComponent);
        // Built once here, so every inject call shares this source instead of building a new
        // SessionProvider each time.
        this.presenterProvider = LazyFactory.of(new SessionProvider(networkProvider, storageProvider, configProvider));
    }

    @Override // app.inject.Injector
    public void inject(ExchangeFragment exchangeFragment) {
        AppComponent component = this.component;
        // The analytics tracker is fetched three separate times: for the list adapter, for the
        // header mapper and for ConverterHost. Whether these are the same object depends on the
        // component.
        ExchangeHandler contextProvider = component.getContextProvider();
        ResourcesRepository analyticsTracker = component.getAnalyticsTracker();
        ResourcesRepository headerAnalyticsTracker = component.getAnalyticsTracker();
        SwapHeaderMapper swapHeaderMapper = new SwapHeaderMapper(headerAnalyticsTracker);
        ListAdapter listAdapter = new ListAdapter(analyticsTracker, swapHeaderMapper);
        SwapViewModel alertsController = component.getNavigationRouter();
        // The navigation router, the router and the auth service each go through
        // ValidationUtils.checkNonNullReturn right after their lookup, before the fragment is
        // changed.
        ValidationUtils.checkNonNullReturn(alertsController);
        SwapService swapService = component.getRouter();
        ValidationUtils.checkNonNullReturn(swapService);
        // Comes from the source built in the constructor, not from the component.
        ScreenFlowFactory screenFlowFactory = this.presenterProvider.get();
        ResourcesRepository converterAnalyticsTracker = component.getAnalyticsTracker();
        ViewModelFactory viewModelFactory = component.getAuthService();
        ValidationUtils.checkNonNullReturn(viewModelFactory);
        RelayClient relayClient = component.getRelayClient();
        AnalyticsParamProvider crashReporter = component.getCrashReporter();
        // Assigning this field is the only change made to the fragment. The argument order must
        // match the ConverterHost constructor, because several arguments share a type, such as the
        // trackers.
        exchangeFragment.exchangePm = new ConverterHost(contextProvider, listAdapter, alertsController, swapService, screenFlowFactory, converterAnalyticsTracker, viewModelFactory, relayClient, crashReporter);
    }
}
