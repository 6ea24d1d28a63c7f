/*
 * Factory that builds an AssetBalanceRepository from twenty dependencies. The constructor only
 * stores providers and factories, and nothing is resolved until get(). get() calls each stored
 * source once, in field order, and passes the results positionally to the AssetBalanceRepository
 * constructor. Every get() asks all twenty sources again and returns a new repository, so any
 * caching has to come from the sources themselves or from a wrapper such as DoubleCheck. Field
 * names do not follow the types they hold; the generic parameter or the cast in get() shows what
 * each field actually supplies.
 */
package app.wallet3;

import app.api2.ApiClient;
import app.balance.BalanceRepository;
import app.bitcoin.BitcoinGateway2;
import app.bitcoincash.BitcoinCashGateway;
import app.coinrate.AssetDao;
import app.coinrate.BaseDao;
import app.domain.ConfigTrigger;
import app.di4.CardanoGatewayWrapperFactory;
import time.ServiceProviderFactory;
import app.factories.ScreenPresenterProvider;
import app.session.SessionStore;
import app.session.SessionStoreFactory;
import time.TimeProvider;
import app.transaction3.WalletDao;
import app.transaction4.SessionRepository;
import app.transactions2.TronGateway;
import app.wallet.ada.CardanoGatewayWrapper;
import app.wallet.balance.GetAddressesUseCase;
import app.wallet.balance.GetAddressesUseCaseFactory;
import app.wallet.balance.GetAllWalletsUseCase;
import app.wallet.sync.SendConfigUseCase;
import app.wallet2.WalletRepository;
import renlelix.domain.RenleLixGateway;
import ripple.RippleGateway;
import wallet.data2.WalletDataSource;

public final class AppStateProvider implements dagger.internal.Factory {
    public final javax.inject.Provider<RenleLixGateway> preferences;

    public final javax.inject.Provider<WalletRepository> vault;

    public final javax.inject.Provider<ApiClient> ledger;

    public final javax.inject.Provider<BitcoinCashGateway> accountStore;

    /**
     * Stored as a SessionStoreFactory rather than a typed Provider. Its get() result is cast to
     * SessionStore.
     */
    public final SessionStoreFactory sessionStore;

    public final javax.inject.Provider<SendConfigUseCase> networkClient;

    /**
     * Its get() result is cast to CardanoGatewayWrapper.
     */
    public final CardanoGatewayWrapperFactory walletProvider;

    /**
     * Its get() result is cast to GetAllWalletsUseCase.
     */
    public final ScreenPresenterProvider keyStore;

    /**
     * Its get() result is cast to GetAddressesUseCase.
     */
    public final GetAddressesUseCaseFactory cipherProvider;

    public final javax.inject.Provider<ConfigTrigger> priceSource;

    public final javax.inject.Provider<BalanceRepository> balanceSource;

    /**
     * A raw dagger Factory whose result is cast to BaseDao, so nothing checks its type until get()
     * runs.
     */
    public final dagger.internal.Factory exchangeProvider;

    public final javax.inject.Provider<AssetDao> orderBook;

    public final javax.inject.Provider<WalletDao> notificationService;

    public final javax.inject.Provider<TronGateway> analytics;

    public final javax.inject.Provider<SessionRepository> alertRepository;

    public final javax.inject.Provider<RippleGateway> rateLimiter;

    public final javax.inject.Provider<WalletDataSource> historyStore;

    /**
     * Its get() result is cast to TimeProvider.
     */
    public final ServiceProviderFactory clockSource;

    public final javax.inject.Provider<BitcoinGateway2> featureFlags;
    /**
     * Arguments are stored in the same order they arrive. The raw javax.inject.Provider parameters are assigned
     * to typed fields unchecked, so a provider passed in the wrong position only fails later, at
     * get() or at the call that uses it.
     */
    public AppStateProvider(
            javax.inject.Provider renleLixGateway,
            javax.inject.Provider walletRepository,
            javax.inject.Provider apiClient,
            javax.inject.Provider bitcoinCashGateway,
            SessionStoreFactory updateActor,
            javax.inject.Provider sendConfigUseCase,
            CardanoGatewayWrapperFactory daoFFactory,
            ScreenPresenterProvider screenPresenterProvider,
            GetAddressesUseCaseFactory e2Factory,
            javax.inject.Provider configTrigger,
            javax.inject.Provider balanceRepository,
            dagger.internal.Factory baseDaoFactory,
            javax.inject.Provider assetDao,
            javax.inject.Provider walletDao,
            javax.inject.Provider tronGateway,
            javax.inject.Provider sessionRepository,
            javax.inject.Provider rippleGateway,
            javax.inject.Provider walletDataSource,
            ServiceProviderFactory provider2,
            javax.inject.Provider bitcoinGateway2Provider
    ) {
        this.preferences = renleLixGateway;
        this.vault = walletRepository;
        this.ledger = apiClient;
        this.accountStore = bitcoinCashGateway;
        this.sessionStore = updateActor;
        this.networkClient = sendConfigUseCase;
        this.walletProvider = daoFFactory;
        this.keyStore = screenPresenterProvider;
        this.cipherProvider = e2Factory;
        this.priceSource = configTrigger;
        this.balanceSource = balanceRepository;
        this.exchangeProvider = baseDaoFactory;
        this.orderBook = assetDao;
        this.notificationService = walletDao;
        this.analytics = tronGateway;
        this.alertRepository = sessionRepository;
        this.rateLimiter = rippleGateway;
        this.historyStore = walletDataSource;
        this.clockSource = provider2;
        this.featureFlags = bitcoinGateway2Provider;
    }

    @Override
    public final Object get() {
        // Sources are resolved top to bottom. If one throws, the later ones are never called and
        // no repository is built.
        RenleLixGateway renleLixGateway = this.preferences.get();
        WalletRepository walletRepository = this.vault.get();
        ApiClient apiClient = this.ledger.get();
        BitcoinCashGateway bitcoinCashGateway = this.accountStore.get();
        // These explicit casts are where a source of the wrong type first fails with
        // ClassCastException, before the repository is constructed.
        SessionStore sessionStore = (SessionStore) this.sessionStore.get();
        SendConfigUseCase sendConfigUseCase = this.networkClient.get();
        CardanoGatewayWrapper wallet = (CardanoGatewayWrapper) walletProvider.get();
        GetAllWalletsUseCase configFacade = (GetAllWalletsUseCase)keyStore.get();
        GetAddressesUseCase getAddressesUseCase = (GetAddressesUseCase) cipherProvider.get();
        ConfigTrigger configTrigger = this.priceSource.get();
        BalanceRepository balanceRepository = this.balanceSource.get();
        BaseDao baseDao = (BaseDao) exchangeProvider.get();
        AssetDao assetDao = this.orderBook.get();
        WalletDao walletDao = this.notificationService.get();
        TronGateway tronGateway = this.analytics.get();
        SessionRepository sessionRepository = this.alertRepository.get();
        RippleGateway rippleGateway = this.rateLimiter.get();
        WalletDataSource walletDataSource = this.historyStore.get();
        TimeProvider timeProvider = (TimeProvider) clockSource.get();
        BitcoinGateway2 bitcoinGateway2 = this.featureFlags.get();

        // Arguments follow the same order in which the sources were resolved above. Keep this call
        // and the field order in step when adding or removing a dependency.
        return new AssetBalanceRepository(
                renleLixGateway,
                walletRepository,
                apiClient,
                bitcoinCashGateway,
                sessionStore,
                sendConfigUseCase,
                wallet,
                configFacade,
                getAddressesUseCase,
                configTrigger,
                balanceRepository,
                baseDao,
                assetDao,
                walletDao,
                tronGateway,
                sessionRepository,
                rippleGateway,
                walletDataSource,
                timeProvider,
                bitcoinGateway2
        );
    }
}
