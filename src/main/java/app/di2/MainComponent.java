package app.di2;

import app.accounts.AccountStore;
import app.analytics.SessionHolder;
import app.analytics.SettingsHolder;
import app.api3.BalanceRepository;
import app.api3.ContractRepository;
import app.api3.MessageRepository;
import app.assets.store.AssetStore;
import app.balances.BalanceCache;
import app.checks.Checker;
import app.contracts.ContractFactory;
import app.dapp.DappBrowser;
import app.dashboard.adapters.DashboardHandler;
import app.datagateway.WalletGateway;
import app.dex.DexCache;
import app.di.providers.NavigationViewModelFactory;
import app.di.providers.NavigatorModuleFactory;
import app.di.providers.ProviderComponent;
import app.di.providers.SettingsHolderFactory;
import app.di.providers.TrackerFactory;
import app.di.providers.WalletViewStateFactory;
import app.di4.ContractDaoFactory;
import app.di4.DaoServiceProvider;
import app.di4.FeatureDaoFactory;
import app.domain.interactors.CurrencyCache;
import app.domain.interactors.PriceAlertAnalyticsTracker;
import app.domain.interactors.WalletViewState;
import app.features.FeatureToggle;
import app.navigation.MainNavigationFragment;
import app.navigation.NavigationViewModel;
import app.meta.NavigatorHolder;
import app.prices.PriceCache;
import app.quotes.QuoteFactory;
import app.security.SecretStore;
import app.sessions.SessionCache;
import app.di2.TransactionFeeMapper;
import app.swap.SwapCache;
import app.sync.SyncService;
import app.tokens.TokenCache;
import app.tracking.AnalyticsTracker;
import app.transactions.cache.TransactionCache;
import app.transactions.ui.TxViewModelMapper;
import app.transactions2.NftCache;
import app.wallet.balance.ReceiveAddressFactory;
import app.wallet.balance.ServiceFactory;
import app.wallet.balance.WalletDependenciesFactory;
import app.walletstore.WalletStore;

/**
 * Subcomponent for one NavigatorHolder. Its providers are built in the constructor, and factory
 * methods hand itself to the child objects.
 */
public final class MainComponent implements ProviderComponent {
    /**
     * The self reference is what child objects receive as their parent.
     */
    public final MainComponent self = this;
    public final AppComponent component;
    public final DaoServiceProvider repoProvider;
    public final javax.inject.Provider<SessionHolder> sessionHolderProvider;
    public final javax.inject.Provider<NavigationViewModel> pipelineProvider;
    public final javax.inject.Provider<WalletViewState> rootProvider;
    public final javax.inject.Provider<SettingsHolder> settingsHolderProvider;
    public final javax.inject.Provider<PriceAlertAnalyticsTracker> alertTrackerProvider;

    public MainComponent(AppComponent component, NavigatorHolder navigatorHolder) {
        this.component = component;
        javax.inject.Provider<BalanceRepository> balanceRepositoryProvider = component.balanceRepositoryProvider;
        // repoProvider is kept as a field and also passed into the navigation view model factory.
        repoProvider = new DaoServiceProvider(balanceRepositoryProvider, 1);
        javax.inject.Provider<CurrencyCache> currencyCache = component.currencyCache;
        sessionHolderProvider = dagger.internal.DoubleCheck.provider(new NavigatorModuleFactory(navigatorHolder, currencyCache, 0));
        javax.inject.Provider<ContractRepository> contractRepository = component.contractRepository;
        ContractDaoFactory contractDaoFactory = new ContractDaoFactory(contractRepository);
        javax.inject.Provider<SyncService> syncProvider = component.syncProvider;
        ContractFactory contractFactory = component.contractFactory;
        javax.inject.Provider<SessionCache> sessionCache = component.sessionCache;
        // Mode 1 selects the ServiceFactory variant that takes the contract factory, sync service
        // and session cache.
        ServiceFactory serviceFactory = new ServiceFactory(1, contractFactory, syncProvider, sessionCache);
        javax.inject.Provider<WalletGateway> walletProvider = component.walletProvider;
        javax.inject.Provider<AnalyticsTracker> analyticsTracker = component.analyticsTracker;
        javax.inject.Provider<SecretStore> secretStore = component.secretStore;
        javax.inject.Provider<TokenCache> tokenCache = component.tokenCache;
        javax.inject.Provider<TransactionCache> transactionCache = component.transactionCache;
        javax.inject.Provider<AssetStore> assetStore = component.assetStore;
        javax.inject.Provider<BalanceCache> balanceCache = component.balanceCache;
        javax.inject.Provider<PriceCache> priceCache = component.priceCache;
        javax.inject.Provider<NftCache> nftCache = component.nftCache;
        javax.inject.Provider<DappBrowser> dappBrowserProvider = component.dappBrowserProvider;
        javax.inject.Provider<AccountStore> accountStore = component.accountStore;
        javax.inject.Provider<DexCache> dexCache = component.dexCache;
        javax.inject.Provider<SwapCache> swapCache = component.swapCache;
        // The thirteen arguments have to follow the WalletDependenciesFactory constructor order.
        WalletDependenciesFactory walletDependenciesFactory = new WalletDependenciesFactory(walletProvider, analyticsTracker, secretStore, tokenCache, transactionCache, assetStore, balanceCache, priceCache, nftCache, dappBrowserProvider, accountStore, dexCache, swapCache);
        javax.inject.Provider<Checker> checkerProvider = component.checkerProvider;
        TxViewModelMapper txViewModelMapper = component.txViewModelMapper;
        javax.inject.Provider<WalletStore> walletStore = component.walletStore;
        ReceiveAddressFactory receiveAddressFactory = new ReceiveAddressFactory(txViewModelMapper, syncProvider, checkerProvider, walletStore);
        javax.inject.Provider<FeatureToggle> featureToggle = component.featureToggle;
        FeatureDaoFactory featureDaoFactory = new FeatureDaoFactory(featureToggle, 1);
        javax.inject.Provider<MessageRepository> messageProvider = component.messageProvider;
        QuoteFactory quoteFactory = component.quoteFactory;
        javax.inject.Provider<DashboardHandler> dashboardHandler = component.dashboardHandler;
        // Nearly every factory built above feeds into this provider, so they must all exist before
        // this line.
        pipelineProvider = dagger.internal.DoubleCheck.provider(new NavigationViewModelFactory(navigatorHolder, messageProvider, quoteFactory, dashboardHandler, repoProvider, sessionHolderProvider, syncProvider, contractDaoFactory, serviceFactory, walletDependenciesFactory, receiveAddressFactory, featureDaoFactory));
        // rootProvider is read by ConfigMembersInjector when it injects NorroNexFragment.
        rootProvider = dagger.internal.DoubleCheck.provider(new WalletViewStateFactory(navigatorHolder, 0));
        javax.inject.Provider<CurrencyCache> settingsCurrencyCache = component.currencyCache;
        // This reads the app currency cache a second time, the same field used for
        // sessionHolderProvider.
        settingsHolderProvider = dagger.internal.DoubleCheck.provider(new SettingsHolderFactory(navigatorHolder, settingsCurrencyCache));
        alertTrackerProvider = dagger.internal.DoubleCheck.provider(new TrackerFactory(navigatorHolder, 0));
    }

    @Override
    public final TransactionFeeMapper transactionFeeMapper() {
        MainComponent self = this.self;
        AppComponent component = this.component;
        return new TransactionFeeMapper(component, self);
    }

    @Override
    public final void injectMembers(MainNavigationFragment mainNavigationFragment) {
        mainNavigationFragment.navigationViewModel = pipelineProvider.get();
    }

    @Override
    public final BuilderState builderState() {
        MainComponent self = this.self;
        AppComponent component = this.component;
        return new BuilderState(0, component, self);
    }

    @Override
    public final SubcomponentHolder subcomponentHolder() {
        MainComponent self = this.self;
        AppComponent component = this.component;
        return new SubcomponentHolder(component, self);
    }

    @Override
    public final LinkLabelFormatter linkLabelFormatter() {
        MainComponent self = this.self;
        AppComponent component = this.component;
        return new LinkLabelFormatter(component, self);
    }

    @Override
    public final Payload payload() {
        MainComponent self = this.self;
        AppComponent component = this.component;
        return new Payload(component, self);
    }

    @Override
    public final ModuleHolder moduleHolder() {
        MainComponent self = this.self;
        AppComponent component = this.component;
        return new ModuleHolder(component, self);
    }

    @Override
    public final ReceiverWalletCheck receiverWalletCheck() {
        MainComponent self = this.self;
        AppComponent component = this.component;
        return new ReceiverWalletCheck(component, self);
    }

    @Override
    public final DomainSuffixRules domainSuffixRules() {
        MainComponent self = this.self;
        AppComponent component = this.component;
        return new DomainSuffixRules(component, self);
    }

    @Override
    public final OptionalFeeMapper optionalFeeMapper() {
        MainComponent self = this.self;
        AppComponent component = this.component;
        return new OptionalFeeMapper(component, self);
    }
}
