package app.wallet3;

import app.api2.ApiClient;
import app.balance.BalanceRepository;
import app.bitcoin.BitcoinGateway2;
import app.bitcoincash.BitcoinCashGateway;
import app.coinrate.AssetDao;
import app.coinrate.BaseDao;
import app.config.ConfigTrigger;
import app.di4.CardanoGatewayWrapperFactory;
import app.erc20.send.ServiceProviderFactory;
import app.factories.ScreenPresenterProvider;
import app.session.SessionStore;
import app.session.SessionStoreFactory;
import app.time.TimeProvider;
import app.transaction3.WalletDao;
import app.transaction4.SessionRepository;
import app.transactions2.TronGateway;
import app.wallet.ada.CardanoGatewayWrapper;
import app.wallet.balance.GetAddressesUseCase;
import app.wallet.balance.GetAddressesUseCaseFactory;
import app.wallet.balance.GetAllWalletsUseCase;
import app.wallet.sync.SendConfigUseCase;
import app.wallet2.WalletRepository;
import app.renlelix.RenleLixGateway;
import ripple.RippleGateway;
import wallet.data2.WalletDataSource;

/**
 * Provider that builds a new AssetBalanceRepository on each get() from twenty injected providers
 * and factories. Field names do not match the types they hold, so go by the generic type when
 * wiring.
 */
public final class AppStateProvider implements J8.c_2 {
    public final Xn.a_2<RenleLixGateway> preferences;

    public final Xn.a_2<WalletRepository> vault;

    public final Xn.a_2<ApiClient> ledger;

    public final Xn.a_2<BitcoinCashGateway> accountStore;

    public final SessionStoreFactory sessionStore;

    public final Xn.a_2<SendConfigUseCase> networkClient;

    public final CardanoGatewayWrapperFactory walletProvider;

    public final ScreenPresenterProvider keyStore;

    public final GetAddressesUseCaseFactory cipherProvider;

    public final Xn.a_2<ConfigTrigger> priceSource;

    public final Xn.a_2<BalanceRepository> balanceSource;

    public final J8.c_2 exchangeProvider;

    public final Xn.a_2<AssetDao> orderBook;

    public final Xn.a_2<WalletDao> notificationService;

    public final Xn.a_2<TronGateway> analytics;

    public final Xn.a_2<SessionRepository> alertRepository;

    public final Xn.a_2<RippleGateway> rateLimiter;

    public final Xn.a_2<WalletDataSource> historyStore;

    public final ServiceProviderFactory clockSource;

    public final Xn.a_2<BitcoinGateway2> featureFlags;
    /**
     * Arguments are stored in the same order they arrive. The raw Xn.a_2 parameters are assigned
     * to typed fields unchecked, so a provider passed in the wrong position only fails later, at
     * get() or at the call that uses it.
     */
    public AppStateProvider(
            Xn.a_2 renleLixGateway,
            Xn.a_2 walletRepository,
            Xn.a_2 apiClient,
            Xn.a_2 bitcoinCashGateway,
            SessionStoreFactory updateActor,
            Xn.a_2 sendConfigUseCase,
            CardanoGatewayWrapperFactory daoFFactory,
            ScreenPresenterProvider screenPresenterProvider,
            GetAddressesUseCaseFactory e2Factory,
            Xn.a_2 configTrigger,
            Xn.a_2 balanceRepository,
            J8.c_2 baseDaoFactory,
            Xn.a_2 assetDao,
            Xn.a_2 walletDao,
            Xn.a_2 tronGateway,
            Xn.a_2 sessionRepository,
            Xn.a_2 rippleGateway,
            Xn.a_2 walletDataSource,
            ServiceProviderFactory provider2,
            Xn.a_2 bitcoinGateway2Provider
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

    /**
     * Every dependency is resolved fresh on each call; nothing is cached here. The cast results
     * from the factory fields throw ClassCastException if a factory yields another type.
     */
    @Override
    public final Object get() {
        RenleLixGateway renleLixGateway = this.preferences.get();
        WalletRepository walletRepository = this.vault.get();
        ApiClient apiClient = this.ledger.get();
        BitcoinCashGateway bitcoinCashGateway = this.accountStore.get();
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

        // The argument order must match the AssetBalanceRepository constructor exactly. Several
        // neighbours share interfaces, so a swap may still compile.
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
