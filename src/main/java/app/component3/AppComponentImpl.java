/*
 * Implements AppComponent over a host AppComponentRepository in three ways. Some getters hand host
 * objects straight through, some pass them through ValidationUtils.checkNonNullReturn first, and
 * the rest return objects built by factories wired in the constructor. The nested classes are raw
 * Factory adapters that keep only the host repository and call one host getter on every get(), so
 * constructing them reads nothing from the host. The constructor links those adapters into
 * factories such as SwapRepositoryFactory and ExchangeInteractorFactory, wraps each with
 * Providers.of, and stores the results in fields the getters call. Several fields feed more than
 * one factory, so a change to one adapter reaches every object built from it.
 */
package app.component3;

import accounts.AccountService;

import analytics.AnalyticsParamProvider;

import api.ChangellyApi;
import exchanges.DexApi;

import app.di2.ValidationUtils;

import app.text.CriteriaRouter;

import app.transaction3.WalletDao;

import app.viewmodel2.SwapCalculator;

import app.balance.BalanceRepository;
import balances.BalanceStore;

import calculators.SwapCalculatorFactory;

import coinrates.CoinRateRepository;
import coinrates.CoinRateStore;

import concurrency.CoroutineContextProvider;

import dependencies.AppComponentRepository;

import factories.CompositeFactory;
import app.di4.AppProvider;
import factories.ModuleFactory;
import factories.WrappingFactory;

import fees.FeeUseCaseFactory;

import dagger.internal.Factory;
import inject.Providers;

import injection.FragmentHelper;
import injection.InjectableFragment;

import interactors.ApprovalUseCaseFactory;
import interactors.ExchangeInteractor;
import swap.QuoteInteractor;
import interactors.SwapInteractor;
import interactors.WalletInteractor;

import quotes.QuoteEntityMapper;

import pipelines.Pipeline;

import send.SendDependencyProvider;

import retrofit2.Retrofit;

import app.transfer.TransactionReceiptPoster;

import buy.repository.RepositoryFactory;
import repositories.SwapRepositoryFactory;

import domain.DexExchangeGateway;
import domain.ExchangeRepositoryContract;
import repository.SwapRepository;

import resources.ResourcesRepository;


import settings.UserPreferences;

import state.BalanceStateHolder;
import state.SwapStateHolder;

import app.analytics3.SwitchingProvider;

import storage.AppStorage;

import tokens.TokenRepository;
import tokens.TokenSource;
import app.di2.TokenStore;

import usecases.ApprovalUseCase;
import usecases.FeeUseCase;
import app.wallet.sync.SendUseCase;

import app.coinrate.AssetDao;

import wallets.WalletRepository;

public final class AppComponentImpl implements AppComponent {
    /**
     * Host repository that every pass-through getter and nested adapter reads from; it is queried
     * again on each call rather than read once here.
     */
    public final AppComponentRepository dependencies;
    /**
     * Kept as given and returned by getUserPreferences with no check and no host lookup.
     */
    public final UserPreferences userPreferences;
    /**
     * Adapter over the host's getSignerProvider, the same call getTokenRepository makes.
     * ExchangeInteractorFactory, SwitchingProvider, the second RepositoryFactory,
     * SendDependencyProvider and ApprovalUseCaseFactory all share it.
     */
    public final SessionStoreProvider tokenRepositoryProvider;
    /**
     * Adapter over the null-checked host getLogger; only ExchangeInteractorFactory takes it.
     */
    public final NavigationProvider exchangeRepositoryContractProvider;
    /**
     * Adapter over the null-checked Retrofit from the host's getTimeProvider. It feeds both
     * app.di4.ContextProvider and AppProvider, so the DexApi and ChangellyApi providers draw on
     * the same host call.
     */
    public final SignerProvider coinUsdRateDaoProvider;
    public final Factory<DexApi> swapApiProvider;
    public final Factory<DexExchangeGateway> swapRepositoryProvider;
    public final Factory<WalletInteractor> walletInteractorProvider;
    public final PreferencesProvider imageLoaderProvider;
    public final Factory<swap.SwapViewModel> swapInteractorProvider;
    public final Factory<Object> wrappedSwapInteractorProvider;
    public final Factory<SwapStateHolder> swapStateHolderProvider;
    public final Factory<ChangellyApi> dexExchangeApiProvider;
    public final Factory<app.dex.SwapRepository> dexExchangeGatewayProvider;
    /**
     * Adapter over the null-checked host getDatabaseProvider, the same lookup getDatabaseProvider
     * performs; it feeds both the pipeline and CompositeFactory.
     */
    public final RelayProvider walletDaoProvider;
    /**
     * Shared by FeeUseCaseFactory and ApprovalUseCaseFactory, so both reach the wallet DAO through
     * walletDaoProvider.
     */
    public final Pipeline pipeline;
    public final Factory<FeeUseCase> feeUseCaseProvider;
    public final Factory<SendUseCase> sendUseCaseProvider;
    public final Factory<BalanceStateHolder> balanceStateHolderProvider;
    public final Factory<SwapCalculator> swapCalculatorProvider;
    public final Factory<ExchangeInteractor> exchangeInteractorProvider;
    public final Factory<QuoteInteractor> quoteInteractorProvider;
    public final Factory<ApprovalUseCase> approvalUseCaseProvider;

    /**
     * Each adapter or provider is created before the factory that takes it. So swapApiProvider
     * precedes swapRepositoryProvider, which in turn precedes swapInteractorProvider and the
     * factories built on both. The module argument is not stored; it goes only to the factories
     * that take it.
     */
    public AppComponentImpl(QuoteEntityMapper module, AppComponentRepository dependencies, UserPreferences userPreferences) {
        this.dependencies = dependencies;
        this.userPreferences = userPreferences;
        tokenRepositoryProvider = new SessionStoreProvider(dependencies);
        exchangeRepositoryContractProvider = new NavigationProvider(dependencies);
        coinUsdRateDaoProvider = new SignerProvider(dependencies);
        // Fully qualified because the nested ContextProvider below has the same simple name and
        // would otherwise be chosen.
        swapApiProvider = Providers.of(new app.di4.ContextProvider(module, coinUsdRateDaoProvider));
        // keyProvider, chainProvider, contextProvider and clockProvider stay local and are
        // reachable only through the factories they are passed to.
        KeyProvider keyProvider = new KeyProvider(dependencies);
        ChainProvider chainProvider = new ChainProvider(dependencies);
        swapRepositoryProvider = Providers.of(new SwapRepositoryFactory(swapApiProvider, keyProvider, chainProvider));
        ContextProvider contextProvider = new ContextProvider(dependencies);
        walletInteractorProvider = Providers.of(new ModuleFactory(module, contextProvider, 3));
        ClockProvider clockProvider = new ClockProvider(dependencies);
        imageLoaderProvider = new PreferencesProvider(dependencies);
        swapInteractorProvider = Providers.of(new ExchangeInteractorFactory(module, tokenRepositoryProvider, exchangeRepositoryContractProvider, swapRepositoryProvider, walletInteractorProvider, clockProvider, imageLoaderProvider));
        wrappedSwapInteractorProvider = Providers.of(new WrappingFactory(swapInteractorProvider, 2));
        swapStateHolderProvider = Providers.of(new SwitchingProvider(tokenRepositoryProvider, 1));
        dexExchangeApiProvider = Providers.of(new AppProvider(module, coinUsdRateDaoProvider));
        // RepositoryFactory also builds sendUseCaseProvider below. Here it gets the ChangellyApi
        // provider and the integer 0; there it gets the token adapter and 2.
        dexExchangeGatewayProvider = Providers.of(new RepositoryFactory(dexExchangeApiProvider, 0));
        walletDaoProvider = new RelayProvider(dependencies);
        pipeline = new Pipeline(walletDaoProvider, 1);
        // imageLoaderProvider goes here as well as to ExchangeInteractorFactory, so fee use cases
        // and swap interactors share the same host getImageLoader lookup.
        feeUseCaseProvider = Providers.of(new FeeUseCaseFactory(pipeline, imageLoaderProvider, 3));
        sendUseCaseProvider = Providers.of(new RepositoryFactory(tokenRepositoryProvider, 2));
        balanceStateHolderProvider = Providers.of(new CompositeFactory(walletDaoProvider, 3));
        // swapCalculatorProvider, exchangeInteractorProvider and approvalUseCaseProvider all take
        // swapInteractorProvider, so they must stay after it.
        swapCalculatorProvider = Providers.of(new SwapCalculatorFactory(swapInteractorProvider, swapRepositoryProvider));
        exchangeInteractorProvider = Providers.of(new ExchangeUseCaseFactory(module, swapRepositoryProvider, swapInteractorProvider));
        quoteInteractorProvider = Providers.of(new SendDependencyProvider(module, swapRepositoryProvider, tokenRepositoryProvider));
        approvalUseCaseProvider = Providers.of(new ApprovalUseCaseFactory(pipeline, swapInteractorProvider, tokenRepositoryProvider));
    }

    @Override
    public final UserPreferences getUserPreferences() {
        return userPreferences;
    }

    @Override
    public final SwapRepository getSwapRepository() {
        // Drawn from swapRepositoryProvider, the same provider the calculator, exchange interactor
        // and quote interactor factories were built on.
        return swapRepositoryProvider.get();
    }

    @Override
    public final SwapCalculator getSwapCalculator() {
        return swapCalculatorProvider.get();
    }

    @Override
    public final SwapStateHolder getSwapStateHolder() {
        return swapStateHolderProvider.get();
    }

    @Override
    public final SwapInteractor getSwapInteractor() {
        // Drawn from swapInteractorProvider, the same provider getNavigationRouter uses.
        return swapInteractorProvider.get();
    }

    @Override
    public final ResourcesRepository getResourcesRepository() {
        ResourcesRepository resourcesRepository = dependencies.getResourcesRepository();
        ValidationUtils.checkNonNullReturn(resourcesRepository);
        return resourcesRepository;
    }

    @Override
    public final AnalyticsParamProvider getAnalyticsParamProvider() {
        // Returned with no null check, unlike most host pass-throughs here; getCrashReporter
        // delegates to this method.
        return dependencies.getAnalyticsParamProvider();
    }

    @Override
    public final WalletRepository getWalletRepository() {
        WalletRepository walletRepository = dependencies.getWalletRepository();
        ValidationUtils.checkNonNullReturn(walletRepository);
        return walletRepository;
    }

    @Override
    public final BalanceStore getBalanceStore() {
        BalanceStore balanceStore = dependencies.getBalanceStore();
        ValidationUtils.checkNonNullReturn(balanceStore);
        return balanceStore;
    }

    @Override
    public final TokenStore getTokenStore() {
        return dependencies.getTokenStore();
    }

    @Override
    public final BalanceRepository getBalanceRepository() {
        // getStorageReader delegates here, so it shares this null check.
        BalanceRepository balanceRepository = dependencies.getBalanceRepository();
        ValidationUtils.checkNonNullReturn(balanceRepository);
        return balanceRepository;
    }

    @Override
    public final CoinRateStore getCoinRateStore() {
        return dependencies.getCoinRateStore();
    }

    @Override
    public final AccountService getAccountService() {
        return dependencies.getAccountService();
    }

    @Override
    public final CoinRateRepository getCoinRateRepository() {
        CoinRateRepository coinRateRepository = dependencies.getCoinRateRepository();
        ValidationUtils.checkNonNullReturn(coinRateRepository);
        return coinRateRepository;
    }

    @Override
    public final CriteriaRouter getCriteriaRouter() {
        return dependencies.getCriteriaRouter();
    }

    @Override
    public final WalletInteractor getWalletInteractor() {
        return walletInteractorProvider.get();
    }

    @Override
    public final WalletDao getDatabaseProvider() {
        // Same host lookup and check as RelayProvider.get, which feeds the pipeline and the
        // balance-state factory.
        WalletDao walletDao = dependencies.getDatabaseProvider();
        ValidationUtils.checkNonNullReturn(walletDao);
        return walletDao;
    }

    @Override
    public final CoroutineContextProvider getCoroutineContextProvider() {
        return dependencies.getCoroutineContextProvider();
    }

    @Override
    public final ExchangeRepositoryContract getExchangeRepositoryContract() {
        // Reads the host's getLogger, the same call NavigationProvider makes, and checks it the
        // same way.
        ExchangeRepositoryContract contract = dependencies.getLogger();
        ValidationUtils.checkNonNullReturn(contract);
        return contract;
    }

    @Override
    public final TokenRepository getTokenRepository() {
        // Returns the host's getSignerProvider result unchecked; tokenRepositoryProvider makes the
        // same call for the factories.
        return dependencies.getSignerProvider();
    }

    @Override
    public final TokenSource getTokenSource() {
        // Same host call as PreferencesProvider and getProposalStore, so all three hand out
        // whatever getImageLoader returns.
        return dependencies.getImageLoader();
    }

    @Override
    public final app.dex.SwapRepository getDexExchangeGateway() {
        return dexExchangeGatewayProvider.get();
    }

    @Override
    public final FeeUseCase getFeeUseCase() {
        return feeUseCaseProvider.get();
    }

    @Override
    public final QuoteInteractor getQuoteInteractor() {
        return quoteInteractorProvider.get();
    }

    @Override
    public final ExchangeInteractor getExchangeInteractor() {
        return exchangeInteractorProvider.get();
    }

    @Override
    public final TransactionReceiptPoster getTransactionReceiptPoster() {
        return dependencies.getTransactionReceiptPoster();
    }

    @Override
    public final SendUseCase getSendUseCase() {
        return sendUseCaseProvider.get();
    }

    @Override
    public final void injectDependencies(InjectableFragment injectableFragment) {
        // Each call replaces the fragment's helper with a new FragmentHelper; no other field is
        // set and nothing is read from the host.
        injectableFragment.helper = new FragmentHelper();
    }

    @Override
    public final BalanceStateHolder getBalanceStateHolder() {
        return balanceStateHolderProvider.get();
    }

    @Override
    public final ApprovalUseCase getApprovalUseCase() {
        return approvalUseCaseProvider.get();
    }

    @Override
    public final relay.RelayClient getRelayClient() {
        // The relay client is the host's, handed on as it is.
        return dependencies.getRelayClient();
    }

    /**
     * Same provider as getSwapInteractor, returned under the SwapViewModel type the field
     * declares.
     */
    @Override
    public final swap.SwapViewModel getNavigationRouter() {
        // The swap model is what the swap interactor factory builds.
        return swapInteractorProvider.get();
    }

    @Override
    public final Object getPairingRepository() {
        return dependencies.getPairingRepository();
    }

    @Override
    public final Object getSessionRecordStore() {
        return dependencies.getSessionRecordStore();
    }

    @Override
    public final ResourcesRepository getAnalyticsTracker() {
        // Delegates to getResourcesRepository instead of reading the host, so the null check
        // applies here too.
        return getResourcesRepository();
    }

    @Override
    public final repository.AssetsRepository getProposalStore() {
        // Returns getImageLoader's result typed as an AssetsRepository; getTokenSource returns the
        // same call as a TokenSource.
        return dependencies.getImageLoader();
    }

    @Override
    public final app.source.MessageSource getPreferences() {
        return dependencies.getPreferences();
    }

    @Override
    public final app.exchange.ExchangeHandler getContextProvider() {
        return dependencies.getContextProvider();
    }

    @Override
    public final app.viewmodel2.ItemSource getPairingService() {
        return dependencies.getPairingService();
    }

    @Override
    public final app.gateway.ConfigRepository getClock() {
        return dependencies.getClock();
    }

    @Override
    public final app.storage.SettingsStore getSignerRegistry() {
        return dependencies.getSignerRegistry();
    }

    @Override
    public final fees.FeeProvider getSessionSettings() {
        return dependencies.getSessionSettings();
    }

    @Override
    public final walletstore.WalletRepository getChainClient() {
        return dependencies.getChainClient();
    }

    @Override
    public final repository.OperationPresetRepository getKeyStore() {
        return dependencies.getKeyStore();
    }

    @Override
    public final AnalyticsParamProvider getCrashReporter() {
        // Delegates rather than reading the host, so both names share one lookup with no null
        // check.
        return getAnalyticsParamProvider();
    }

    @Override
    public final BalanceRepository getStorageReader() {
        // Goes through getBalanceRepository, so the same null check applies.
        return getBalanceRepository();
    }

    @Override
    public final app.evm.data.EvmDataGateway getDatabase() {
        return dependencies.getEvmDataGateway();
    }

    /**
     * Shares exchangeInteractorProvider with getExchangeInteractor. The result is cast, so that
     * provider's object must also be a SwapService, or a ClassCastException is thrown.
     */
    @Override
    public final swap.SwapService getRouter() {
        // The exchange interactor's factory builds the swap service (ExchangeUseCaseFactory).
        return (swap.SwapService) exchangeInteractorProvider.get();
    }

    @Override
    public final app.viewmodel2.ViewModelFactory getAuthService() {
        return dependencies.getAuthService();
    }

    /**
     * Like every nested adapter, it keeps only the host and calls one host getter on each get();
     * the raw Object result is typed by the consuming factory. Here the call is getSignerProvider,
     * returned without a check.
     */
    public static final class SessionStoreProvider implements Factory {
        public final AppComponentRepository component;

        public SessionStoreProvider(AppComponentRepository component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            return component.getSignerProvider();
        }
    }

    /**
     * Returns getLogger's value after checkNonNullReturn, for ExchangeInteractorFactory.
     */
    public static final class NavigationProvider implements Factory {
        public final AppComponentRepository component;

        public NavigationProvider(AppComponentRepository component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            ExchangeRepositoryContract contract = component.getLogger();
            ValidationUtils.checkNonNullReturn(contract);
            return contract;
        }
    }

    /**
     * Yields the host's Retrofit from getTimeProvider, null-checked, for the two API factories.
     */
    public static final class SignerProvider implements Factory {
        public final AppComponentRepository component;

        public SignerProvider(AppComponentRepository component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            Retrofit rateDao = component.getTimeProvider();
            ValidationUtils.checkNonNullReturn(rateDao);
            return rateDao;
        }
    }

    /**
     * Yields the AssetDao from the host's getHttpClient, null-checked, for SwapRepositoryFactory.
     */
    public static final class KeyProvider implements Factory {
        public final AppComponentRepository component;

        public KeyProvider(AppComponentRepository component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            AssetDao client = component.getHttpClient();
            ValidationUtils.checkNonNullReturn(client);
            return client;
        }
    }

    /**
     * Yields the AppStorage from the host's getDatabase, null-checked, for SwapRepositoryFactory.
     */
    public static final class ChainProvider implements Factory {
        public final AppComponentRepository component;

        public ChainProvider(AppComponentRepository component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            AppStorage storage = component.getDatabase();
            ValidationUtils.checkNonNullReturn(storage);
            return storage;
        }
    }

    /**
     * Yields the host's getAccountRepository unchecked, for the ModuleFactory behind
     * walletInteractorProvider.
     */
    public static final class ContextProvider implements Factory {
        public final AppComponentRepository component;

        public ContextProvider(AppComponentRepository component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            return component.getAccountRepository();
        }
    }

    /**
     * Yields the host's getUserProfile unchecked, for ExchangeInteractorFactory.
     */
    public static final class ClockProvider implements Factory {
        public final AppComponentRepository component;

        public ClockProvider(AppComponentRepository component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            return component.getUserProfile();
        }
    }

    /**
     * Yields the host's getImageLoader unchecked, for ExchangeInteractorFactory and
     * FeeUseCaseFactory.
     */
    public static final class PreferencesProvider implements Factory {
        public final AppComponentRepository component;

        public PreferencesProvider(AppComponentRepository component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            return component.getImageLoader();
        }
    }

    /**
     * Yields the null-checked WalletDao from the host's getDatabaseProvider, for the pipeline and
     * CompositeFactory.
     */
    public static final class RelayProvider implements Factory {
        public final AppComponentRepository component;

        public RelayProvider(AppComponentRepository component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            WalletDao walletDao = component.getDatabaseProvider();
            ValidationUtils.checkNonNullReturn(walletDao);
            return walletDao;
        }
    }
}
