/*
 * Wires a NewExchangeFragment by hand from an AppComponent. inject builds a SendViewModel and its
 * helper objects from the component's getters and stores the view model in the fragment's
 * exchangePresenter field. The constructor separately builds a chain of providers rooted at
 * ComponentProvider, which returns component.getDatabase() on each get(). The end of that chain is
 * kept in repositoryProvider. Nothing but the component is shared between the constructor and
 * inject.
 */
package app.di.injector;

import analytics.AnalyticsParamProvider;
import app.component3.AppComponent;
import app.di2.ValidationUtils;
import app.exchange.ExchangeHandler;
import app.exchange.ui.NewExchangeFragment;
import app.exchange.ui.SendViewModel;
import app.swap.items.ItemStore;
import app.swap.items.StatusAdapter;
import app.swap.items.TransactionAdapter;
import app.viewmodel2.ItemSource;
import app.wiring.DependencyProvider;
import repository.AssetsRepository;
import app.gateway.ConfigRepository;
import app.balance.BalanceRepository;
import repository.OperationPresetRepository;
import balancelist.BalanceListProvider;
import coordinator.SwapCoordinator;
import exchange.provider.ScriptPubKeyProducer;
import fees.FeeProvider;
import pipelines.Pipeline;
import app.source.MessageSource;
import dagger.internal.Factory;
import inject.LazyFactory;
import resources.ResourcesRepository;
import app.storage.SettingsStore;
import swap.ConfigHolder;
import swap.SwapViewModel;
import walletstore.WalletRepository;

public final class ComponentInjector implements Injector {
    public final AppComponent component;

    public final Factory<ScriptPubKeyProducer> repositoryProvider;

    public ComponentInjector(AppComponent component) {
        this.component = component;
        ComponentProvider componentProvider =
                new ComponentProvider(component);
        // ComponentProvider calls component.getDatabase() only when its own get() runs. Building
        // the chain here does not do that itself.
        Pipeline kindFactory = new Pipeline(componentProvider, 1);

        // The chain runs in this order: kind 1 Pipeline over ComponentProvider, then kind 2
        // DependencyProvider, then the LazyFactory.lazy wrapper that is stored in the field.
        repositoryProvider = LazyFactory.lazy(new DependencyProvider(kindFactory, 2));
    }

    @Override
    public final void inject(NewExchangeFragment fragment) {
        AppComponent appComponent = component;
        // Only some getters' results pass through checkNonNullReturn. The rest, such as
        // getContextProvider and getAnalyticsTracker, are passed on unchecked.
        MessageSource preferences = ValidationUtils.checkNonNullReturn(appComponent.getPreferences());
        ExchangeHandler exchangeHandler = appComponent.getContextProvider();
        ResourcesRepository resources = appComponent.getAnalyticsTracker();
        SwapViewModel swapViewModel = ValidationUtils.checkNonNullReturn(appComponent.getNavigationRouter());
        ItemSource itemSource = ValidationUtils.checkNonNullReturn(appComponent.getPairingService());
        // getAnalyticsTracker is called once for each consumer, so resources, the
        // TransactionAdapter and its StatusAdapter each receive the value from a separate call.
        ResourcesRepository transactionResources = appComponent.getAnalyticsTracker();
        ResourcesRepository statusResources = appComponent.getAnalyticsTracker();
        TransactionAdapter transactionAdapter = new TransactionAdapter(transactionResources, new StatusAdapter(statusResources));
        AssetsRepository assetsRepository = appComponent.getProposalStore();
        ConfigRepository assetsSource = appComponent.getClock();
        SettingsStore signerRegistry = appComponent.getSignerRegistry();
        ConfigHolder configHolder = new ConfigHolder(assetsSource, signerRegistry);
        FeeProvider sessionSettings = ValidationUtils.checkNonNullReturn(appComponent.getSessionSettings());
        AnalyticsParamProvider analyticsParams = appComponent.getCrashReporter();
        BalanceRepository balanceRepository = appComponent.getStorageReader();
        WalletRepository walletRepository = appComponent.getChainClient();
        OperationPresetRepository balanceSource = appComponent.getKeyStore();
        WalletRepository coordinatorWallets = appComponent.getChainClient();
        SwapViewModel coordinatorViewModel = ValidationUtils.checkNonNullReturn(appComponent.getNavigationRouter());
        // This ItemStore belongs to the SwapCoordinator. BalanceListProvider below gets its own
        // new instance, so the two do not share one store.
        ItemStore itemStore = new ItemStore();
        BalanceRepository coordinatorBalances = appComponent.getStorageReader();
        // The coordinator gets its own calls to getKeyStore, getChainClient, getNavigationRouter
        // and getStorageReader, not the local variables later passed to SendViewModel.
        SwapCoordinator swapCoordinator = new SwapCoordinator(balanceSource, coordinatorWallets, coordinatorViewModel, itemStore, coordinatorBalances);
        BalanceListProvider balanceListProvider = new BalanceListProvider(appComponent.getKeyStore(), new ItemStore());
        // These positional arguments must keep SendViewModel's parameter order. Setting this field
        // is the only effect inject has on the fragment, which must be non-null.
        fragment.exchangePresenter = new SendViewModel(preferences, exchangeHandler, resources, swapViewModel, itemSource, transactionAdapter, assetsRepository, configHolder, sessionSettings, analyticsParams, balanceRepository, walletRepository, swapCoordinator, balanceListProvider);
    }

    /**
     * The chain's root provider. get() forwards to component.getDatabase() on every call and keeps
     * nothing between calls.
     */
    public static final class ComponentProvider implements Factory {
        public final AppComponent component;

        public ComponentProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            return component.getDatabase();
        }
    }
}
