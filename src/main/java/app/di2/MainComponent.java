/*
 * Acts as a component tied to one NavigatorHolder. The constructor turns the app component's
 * providers into factories and scoped providers for the main navigation screen. The accessor
 * methods hand out new child objects that keep both the app component and this instance. Providers
 * wrapped with DoubleCheck create their value on the first get() and return that value afterwards,
 * so the navigation view model, session holder, wallet view state, settings holder and alert
 * tracker are each shared by everything that uses this MainComponent.
 */
package app.di2;

import app.cardano.CardanoGateway;
import app.analytics.SessionHolder;
import app.analytics.SettingsHolder;
import app.api3.BalanceRepository;
import app.api3.ContractRepository;
import app.push4.SendPushTokenUseCase;
import doge.gateway.DogeGateway;
import renlelix.domain.RenleLixGateway;
import app.buy.BuyGateway;
import wallets.WalletsRepository;
import app.transaction4.SessionRepository;
import app.wallet.sync.SystemGatewayHolder;
import app.balances.TransactionProvider;
import ripple.RippleGateway;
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
import backup.BackupManager;
import app.navigation.MainNavigationFragment;
import app.navigation.NavigationViewModel;
import app.meta.NavigatorHolder;
import app.litecoin.data.LtcDataGateway;
import app.ui.popup.ToastNotifier;
import app.bitcoin.BitcoinGateway2;
import app.wallet3.AssetBalanceRepository;
import app.di2.TransactionFeeMapper;
import app.ton.data.TonDataGateway;
import app.sdk.component.SdkComponent;
import app.evm.data.EvmDataGateway;
import app.transactions2.TronGateway;
import app.bitcoincash.BitcoinCashGateway;
import app.transactions.ui.TxViewModelMapper;
import app.wallet.balance.CexPriceSource;
import app.wallet.balance.ReceiveAddressFactory;
import app.wallet.balance.ServiceFactory;
import app.wallet.sync.SyncManager;


public final class MainComponent implements ProviderComponent {
    /**
     * Handed to every child object built by the accessors below, together with the app component.
     */
    public final MainComponent self = this;
    public final AppComponent component;
    public final javax.inject.Provider<CexPriceSource> repoProvider;
    public final javax.inject.Provider<SessionHolder> sessionHolderProvider;
    public final javax.inject.Provider<NavigationViewModel> pipelineProvider;
    public final javax.inject.Provider<WalletViewState> rootProvider;
    public final javax.inject.Provider<SettingsHolder> settingsHolderProvider;
    public final javax.inject.Provider<PriceAlertAnalyticsTracker> alertTrackerProvider;

    /**
     * The scoped providers made here live as long as this instance, so a new MainComponent starts
     * with fresh navigation, session, settings and alert state.
     */
    public MainComponent(AppComponent component, NavigatorHolder navigatorHolder) {
        this.component = component;
        javax.inject.Provider<BalanceRepository> balanceRepositoryProvider = component.balanceRepositoryProvider;
        // Not DoubleCheck-wrapped, so each get() builds a new CexPriceSource. It is assigned
        // before pipelineProvider because the navigation factory takes it.
        repoProvider = () -> new CexPriceSource(balanceRepositoryProvider.get());
        // Wraps the app component's tracker instance as a provider that returns that same object
        // on every get().
        javax.inject.Provider<PriceAlertAnalyticsTracker> currencyCache = dagger.internal.InstanceFactory.create(component.analyticsTracker);
        // sessionHolderProvider must be assigned before pipelineProvider, since the navigation
        // factory receives it.
        sessionHolderProvider = dagger.internal.DoubleCheck.provider(new NavigatorModuleFactory(navigatorHolder, currencyCache, 0));
        javax.inject.Provider<ContractRepository> contractRepository = component.contractRepository;
        ContractDaoFactory contractDaoFactory = new ContractDaoFactory(contractRepository);
        javax.inject.Provider<SdkComponent> syncProvider = component.sdkComponentProvider;
        javax.inject.Provider<WalletsRepository> contractFactory = component.walletsRepositoryProvider;
        javax.inject.Provider<AssetBalanceRepository> sessionCache = component.sessionCache;
        // This ServiceFactory takes a leading 1 and three providers, while the one at the end of
        // the gateway list takes thirteen providers and no number, so the two use different
        // constructors.
        ServiceFactory serviceFactory = new ServiceFactory(1, contractFactory, syncProvider, sessionCache);
        // The method references adapt app component providers whose declared types differ from the
        // Provider type wanted here; each get() defers to the app component's provider.
        javax.inject.Provider<app.balance.BalanceRepository> walletProvider = component.assetsGatewayProvider::get;
        javax.inject.Provider<TransactionProvider> analyticsTracker = component.balanceDetectorProvider;
        javax.inject.Provider<BitcoinGateway2> secretStore = component.bitcoinGatewayProvider::get;
        javax.inject.Provider<EvmDataGateway> tokenCache = component.evmGatewayProvider;
        javax.inject.Provider<BitcoinCashGateway> transactionCache = component.bitcoinCashGatewayProvider;
        javax.inject.Provider<DogeGateway> assetStore = component.dogeGatewayProvider;
        javax.inject.Provider<RenleLixGateway> balanceCache = component.renleLixGatewayProvider;
        javax.inject.Provider<LtcDataGateway> priceCache = component.litecoinGatewayProvider;
        javax.inject.Provider<TronGateway> nftCache = component.tronGatewayProvider::get;
        javax.inject.Provider<SessionRepository> dappBrowserProvider = component.solanaGatewayProvider;
        javax.inject.Provider<CardanoGateway> accountStore = component.cardanoGatewayProvider;
        javax.inject.Provider<RippleGateway> dexCache = component.rippleGatewayProvider;
        javax.inject.Provider<TonDataGateway> swapCache = component.tonGatewayProvider;
        // Gathers the per-chain gateway providers without calling get() on any of them.
        ServiceFactory walletDependenciesFactory = new ServiceFactory(walletProvider, analyticsTracker, secretStore, tokenCache, transactionCache, assetStore, balanceCache, priceCache, nftCache, dappBrowserProvider, accountStore, dexCache, swapCache);
        javax.inject.Provider<BuyGateway> checkerProvider = component.buyGatewayProvider;
        TxViewModelMapper txViewModelMapper = component.txViewModelMapper;
        javax.inject.Provider<SyncManager> walletStore = component.dataStoreProvider;
        // The mapper is passed as an instance, while the SDK, buy and data store gateways are
        // passed as providers.
        ReceiveAddressFactory receiveAddressFactory = new ReceiveAddressFactory(txViewModelMapper, syncProvider, checkerProvider, walletStore);
        javax.inject.Provider<BackupManager> featureToggle = component.backupManagerProvider;
        FeatureDaoFactory featureDaoFactory = new FeatureDaoFactory(featureToggle, 1);
        javax.inject.Provider<SendPushTokenUseCase> messageProvider = component.sendPushTokenUseCaseProvider;
        ToastNotifier quoteFactory = component.systemMessageNotifier;
        javax.inject.Provider<SystemGatewayHolder> dashboardHandler = component.systemGatewayHolderProvider;
        // The navigation view model is created on the first get() and kept for this component's
        // lifetime, along with the scoped session holder it is given.
        pipelineProvider = dagger.internal.DoubleCheck.provider(new NavigationViewModelFactory(navigatorHolder, messageProvider, quoteFactory, dashboardHandler, repoProvider, sessionHolderProvider, syncProvider, contractDaoFactory, serviceFactory, walletDependenciesFactory, receiveAddressFactory, featureDaoFactory));
        // rootProvider is read by ConfigMembersInjector when it injects NorroNexFragment.
        rootProvider = dagger.internal.DoubleCheck.provider(new WalletViewStateFactory(navigatorHolder, 0));
        // A second constant provider over the same tracker instance, separate from the one given
        // to the session holder factory.
        javax.inject.Provider<PriceAlertAnalyticsTracker> settingsCurrencyCache = dagger.internal.InstanceFactory.create(component.analyticsTracker);
        settingsHolderProvider = dagger.internal.DoubleCheck.provider(new SettingsHolderFactory(navigatorHolder, settingsCurrencyCache));
        // Scoped, so all readers of alertTrackerProvider share one PriceAlertAnalyticsTracker per
        // MainComponent.
        alertTrackerProvider = dagger.internal.DoubleCheck.provider(new TrackerFactory(navigatorHolder, 0));
    }

    /**
     * Every accessor from here on builds a new object on each call from the app component and this
     * instance, and nothing returned is cached, so a caller that needs one shared child must keep
     * it.
     */
    @Override
    public final TransactionFeeMapper transactionFeeMapper() {
        MainComponent self = this.self;
        AppComponent component = this.component;
        return new TransactionFeeMapper(component, self);
    }

    @Override
    public final void injectMembers(MainNavigationFragment mainNavigationFragment) {
        // pipelineProvider is DoubleCheck-wrapped, so every MainNavigationFragment injected
        // through this component receives the same NavigationViewModel.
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
