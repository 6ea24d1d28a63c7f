/*
 * Implements AuthComponent by handing most getters to a BuyComponent and by building two cached
 * providers of its own. The constructor builds a TokenProvider that pulls the BuyGateway from the
 * BuyComponent. An AuthFactory turns that gateway into SelectionStreams. A ProviderFactory then
 * combines the address parser, that same SelectionStreams provider, the token provider and a
 * StorageProvider into the ModelHolder. Both results are wrapped in Dagger's DoubleCheck, so each
 * is built on its first get() and the same instance is reused for the life of this component.
 * inject sets the fields of a SolroLinFragment directly.
 */
package app.auth3;

import quote.SelectionStreams;

import quote.ModelHolder;

import app.wallet.id.AddressParser;

import app.buy.Holder;

import resources.ResourcesRepository;

import analytics.AnalyticsParamProvider;

import app.walletrepo.WalletRepository;

import app.balance.BalanceRepository;
import wallets.WalletsRepository;

import app.analytics.Analytics;

import config.ConfigurationScreen;

import buy.di.BuyComponent;

import app.activity.ProviderFactory;

import app.solrolin.SolroLinFragment;

import app.solrolin.EmptyVariant;

import app.buy.BuyGateway;

import dagger.internal.Preconditions;

public final class AuthComponentImpl implements AuthComponent {
    public final ConfigurationScreen dataProvider;
    public final BuyComponent dataRepo;
    public final javax.inject.Provider<ModelHolder> dataProviderFactory;
    public final javax.inject.Provider<SelectionStreams> sessionProvider;
    public final TokenProvider sessionStore;

    /**
     * Raw Provider that returns the BuyComponent's storage on each get(); unlike TokenProvider it
     * applies no null check, and it is only handed to ProviderFactory.
     */
    public static final class StorageProvider implements javax.inject.Provider {
        public final BuyComponent repo;

        public StorageProvider(BuyComponent repo) {
            this.repo = repo;
        }

        @Override
        public Object get() {
            return this.repo.getStorage();
        }
    }

    /**
     * Raw Provider for the BuyGateway; checkNotNullFromComponent throws a NullPointerException
     * when the BuyComponent yields null, so consumers never receive a null gateway.
     */
    public static final class TokenProvider implements javax.inject.Provider {
        public final BuyComponent repo;

        public TokenProvider(BuyComponent repo) {
            this.repo = repo;
        }

        @Override
        public Object get() {
            BuyGateway buyGateway = this.repo.getBuyGateway();
            Preconditions.checkNotNullFromComponent(buyGateway);
            return buyGateway;
        }
    }

    public AuthComponentImpl(AddressParser addressParser, BuyComponent buyComponent, ConfigurationScreen tracker) {
        this.dataProvider = tracker;
        this.dataRepo = buyComponent;
        // Built before both factories because each of them takes this same instance.
        this.sessionStore = new TokenProvider(buyComponent);
        // DoubleCheck memoises the result, so AuthFactory builds a new SelectionStreams only on
        // the first get() and every later call returns that one.
        javax.inject.Provider<SelectionStreams> selectionFactory = dagger.internal.DoubleCheck.provider(new AuthFactory(addressParser, this.sessionStore));
        this.sessionProvider = selectionFactory;
        // The factory is given the cached sessionProvider rather than a fresh AuthFactory, so it
        // holds the same provider that getSessionProvider reads.
        this.dataProviderFactory = dagger.internal.DoubleCheck.provider(new ProviderFactory(addressParser, this.sessionProvider, this.sessionStore, new StorageProvider(buyComponent)));
    }

    @Override
    public ResourcesRepository getRepository() {
        // The null-checked getters throw a NullPointerException instead of passing a null from the
        // BuyComponent on to callers.
        ResourcesRepository resourcesRepository = this.dataRepo.getRepository();
        Preconditions.checkNotNullFromComponent(resourcesRepository);
        return resourcesRepository;
    }

    @Override
    public AnalyticsParamProvider getCache() {
        // getCache, getClock and getDatabase return the BuyComponent value without the null check
        // the other getters apply.
        return this.dataRepo.getCache();
    }

    @Override
    public WalletRepository getNetwork() {
        WalletRepository walletRepository = this.dataRepo.getNetwork();
        Preconditions.checkNotNullFromComponent(walletRepository);
        return walletRepository;
    }

    @Override
    public BalanceRepository getSettings() {
        BalanceRepository balanceRepository = this.dataRepo.getSettings();
        Preconditions.checkNotNullFromComponent(balanceRepository);
        return balanceRepository;
    }

    @Override
    public WalletsRepository getClock() {
        return this.dataRepo.getClock();
    }

    @Override
    public Analytics getLogger() {
        Analytics loggerGateway = this.dataRepo.getLogger();
        Preconditions.checkNotNullFromComponent(loggerGateway);
        return loggerGateway;
    }

    @Override
    public ConfigurationScreen getTracker() {
        // Answers from the screen given to the constructor, with no BuyComponent lookup.
        return this.dataProvider;
    }

    @Override
    public Holder getDatabase() {
        return this.dataRepo.getHolder();
    }

    @Override
    public ModelHolder getDataProvider() {
        // The first call builds the ModelHolder through ProviderFactory, and later calls return
        // the cached instance.
        return this.dataProviderFactory.get();
    }

    @Override
    public void inject(SolroLinFragment fragment) {
        // Each inject call assigns a new EmptyVariant but the one shared configuration screen.
        fragment.solroLinPm = new EmptyVariant();
        fragment.configurationScreen = this.dataProvider;
    }

    @Override
    public SelectionStreams getSessionProvider() {
        return this.sessionProvider.get();
    }
}
