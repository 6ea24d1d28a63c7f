/*
 * Dependency-injection factory that assembles a SyncManager from thirty collaborators. The
 * constructor only stores thirty providers; get asks each one for a value in turn, casts it to the
 * type SyncManager takes and passes all thirty to the SyncManager constructor in one fixed order.
 * Every get builds a new SyncManager, while whether its collaborators are new or shared is up to
 * each provider. A provider whose value has the wrong type makes get throw ClassCastException
 * before any SyncManager exists.
 */
package app.wallet.sync;

import app.analytics4.AnalyticsDependencies;
import app.analytics4.ComposedProvider;
import app.balances.DetectedBalancesRepository;
import app.balances.DetectedBalancesRepositoryFactory;
import app.wallet.sync.BuyGatewaysHolder;
import app.di4.AdaWalletSyncFactory;
import app.di4.WalletDaoUseCaseFactory;
import app.di4.WalletSyncUseCaseFactory;
import app.erc20.send.GatewaysFactory;
import app.erc20.send.PriceEvmDependencies;
import app.erc20.send.SyncEthereumDefiExchange;
import app.erc20.send.SyncEthereumDefiExchangeFactory;
import app.erc20.send.SyncEvmWalletUseCase;
import app.erc20.send.SyncEvmWalletUseCaseFactory;
import app.erc20.send.UseCaseProviderFactory;
import app.providers.WalletsUseCaseProvider;
import app.ton.send.SyncTonWalletGateways;
import app.ton.send.TonTokenSyncer;
import app.transaction4.SessionRepository;
import app.wallet3.CexGatewayHolder;
import app.tron.CexGatewayHolderFactory;
import app.tron.EvmDefiRepositoryFactory;
import app.tron.TronTransferUseCase;
import app.tron.TronTransferUseCaseFactory;
import app.tron.TronWalletDeps;
import app.util2.SolanaWalletDepsFactory;
import app.util2.SyncSolanaTokenDeps;
import app.util2.SyncSolanaTokenDepsFactory;
import app.wallet.ada.AdaWalletSync;
import app.wallet.balance.SyncBchWalletDependencies;
import app.wallet.balance.SyncBchWalletDependenciesFactory;
import app.wallet.litecoin.LtcDependencies;
import app.wallet.ripple.BuyGatewaysHolderFactory;
import app.wallet.ripple.SyncGateways;
import app.wallet.ripple.TonTokenSyncerFactory;
import app.wallet.balance.GetAllWalletsUseCase;
import app.xsp.XspMessageFactory;
import app.xsp.XspMessageFactoryProvider;
import device.gateway.DeviceServiceFactory;
import device.gateway.DeviceService;
import app.sync.WalletSyncUseCase;

import factory.ValueFactory;

public final class UseCaseFactory implements dagger.internal.Factory {
    /**
     * Most fields are concrete factory classes, not javax.inject.Provider, so their get returns
     * Object and the matching step in get casts it.
     */
    public final ComposedProvider analyticsDependenciesProvider;
    /**
     * get casts this factory's value to SyncBtcWalletUseCase.
     */
    public final SyncBtcWalletUseCaseFactory syncBtcWalletUseCaseProvider;
    /**
     * A UseCaseProvider, whose kind decides between a FiatRatesStore and a
     * ReceiptTransactionUseCase; the cast in get expects the FiatRatesStore that kind 0 builds.
     */
    public final UseCaseProvider fiatRatesStoreProvider;
    public final SyncEvmWalletUseCaseFactory syncEvmWalletUseCaseProvider;
    public final SyncBchWalletDependenciesFactory syncBchWalletDependenciesProvider;
    /**
     * This field and the next share the UseCaseProviderFactory type, so only the constructor
     * argument order tells them apart; get casts this one to PriceEvmDependencies and the next one
     * to SyncAssetsUseCase.
     */
    public final UseCaseProviderFactory priceEvmDependenciesProvider;
    public final UseCaseProviderFactory syncAssetsUseCaseProvider;
    public final AdaWalletSyncFactory adaWalletSyncProvider;
    public final WalletSyncUseCaseFactory walletSyncUseCaseProvider;
    /**
     * The ProviderFactory of this package, so each get here also builds a fresh
     * SyncDogeWalletUseCase through it.
     */
    public final ProviderFactory syncDogeWalletUseCaseProvider;
    public final WalletsUseCaseProvider walletsUseCaseProvider;
    public final DeviceServiceFactory deviceServiceProvider;
    public final XspMessageFactoryProvider xspMessageFactoryProvider;
    /**
     * A typed provider, so get needs no cast for it. The constructor takes a raw Provider, though,
     * so a wrong value type shows up only as ClassCastException when get assigns the value; the
     * Tron deps and session repository providers work the same way.
     */
    public final javax.inject.Provider<LtcDependencies> ltcDependenciesProvider;
    public final WalletDaoUseCaseFactory walletDaoUseCaseProvider;
    /**
     * get casts this ValueFactory's value to ExchangeRateSyncer.
     */
    public final ValueFactory exchangeRateSyncerProvider;
    public final SyncEthereumDefiExchangeFactory syncEthereumDefiExchangeProvider;
    /**
     * The ServiceProvider of this package; get casts its value to ExchangeGatewayHolder, which is
     * what its kind 0 builds.
     */
    public final ServiceProvider exchangeGatewayHolderProvider;
    public final EvmDefiRepositoryFactory evmDefiRepositoryProvider;
    /**
     * get casts this value to the BuyGatewaysHolder type of this package.
     */
    public final BuyGatewaysHolderFactory buyGatewaysHolderProvider;
    /**
     * get casts this value to CexGatewayHolder.
     */
    public final CexGatewayHolderFactory cexGatewayHolderProvider;
    public final TronTransferUseCaseFactory tronTransferUseCaseProvider;
    public final javax.inject.Provider<TronWalletDeps> tronWalletDepsProvider;
    /**
     * Typed as a Solana wallet deps factory, yet get casts its value to SyncSolanaTokenDeps, the
     * same type it takes from syncSolanaTokenDepsProvider; the two values go to separate
     * SyncManager arguments.
     */
    public final SolanaWalletDepsFactory solanaWalletDepsProvider;
    public final javax.inject.Provider<SessionRepository> sessionRepositoryProvider;
    public final SyncSolanaTokenDepsFactory syncSolanaTokenDepsProvider;
    public final DetectedBalancesRepositoryFactory detectedBalancesRepositoryProvider;
    /**
     * This field and the next are both GatewaysFactory instances; get casts the first value to
     * SyncGateways and the second to SyncTonWalletGateways, so swapping them in the constructor
     * compiles and fails only when get runs.
     */
    public final GatewaysFactory syncGatewaysProvider;
    public final GatewaysFactory syncTonWalletGatewaysProvider;
    public final TonTokenSyncerFactory tonTokenSyncerProvider;

    /**
     * Stores the thirty providers without calling any of them, so building this factory creates no
     * collaborator.
     */
    public UseCaseFactory(ComposedProvider analyticsDependenciesProvider, SyncBtcWalletUseCaseFactory syncBtcWalletUseCaseProvider,
            UseCaseProvider fiatRatesStoreProvider, SyncEvmWalletUseCaseFactory syncEvmWalletUseCaseProvider,
            SyncBchWalletDependenciesFactory syncBchWalletDependenciesProvider, UseCaseProviderFactory priceEvmDependenciesProvider,
            UseCaseProviderFactory syncAssetsUseCaseProvider, AdaWalletSyncFactory adaWalletSyncProvider,
            WalletSyncUseCaseFactory walletSyncUseCaseProvider, ProviderFactory syncDogeWalletUseCaseProvider,
            WalletsUseCaseProvider walletsUseCaseProvider, DeviceServiceFactory deviceServiceProvider,
            XspMessageFactoryProvider xspMessageFactoryProvider, javax.inject.Provider ltcDependenciesProvider,
            WalletDaoUseCaseFactory walletDaoUseCaseProvider, ValueFactory exchangeRateSyncerProvider,
            SyncEthereumDefiExchangeFactory syncEthereumDefiExchangeProvider, ServiceProvider exchangeGatewayHolderProvider,
            EvmDefiRepositoryFactory evmDefiRepositoryProvider, BuyGatewaysHolderFactory buyGatewaysHolderProvider,
            CexGatewayHolderFactory cexGatewayHolderProvider, TronTransferUseCaseFactory tronTransferUseCaseProvider,
            javax.inject.Provider tronWalletDepsProvider, SolanaWalletDepsFactory solanaWalletDepsProvider, javax.inject.Provider sessionRepositoryProvider,
            SyncSolanaTokenDepsFactory syncSolanaTokenDepsProvider, DetectedBalancesRepositoryFactory detectedBalancesRepositoryProvider,
            GatewaysFactory syncGatewaysProvider, GatewaysFactory syncTonWalletGatewaysProvider,
            TonTokenSyncerFactory tonTokenSyncerProvider) {
        this.analyticsDependenciesProvider = analyticsDependenciesProvider;
        this.syncBtcWalletUseCaseProvider = syncBtcWalletUseCaseProvider;
        this.fiatRatesStoreProvider = fiatRatesStoreProvider;
        this.syncEvmWalletUseCaseProvider = syncEvmWalletUseCaseProvider;
        this.syncBchWalletDependenciesProvider = syncBchWalletDependenciesProvider;
        this.priceEvmDependenciesProvider = priceEvmDependenciesProvider;
        this.syncAssetsUseCaseProvider = syncAssetsUseCaseProvider;
        this.adaWalletSyncProvider = adaWalletSyncProvider;
        this.walletSyncUseCaseProvider = walletSyncUseCaseProvider;
        this.syncDogeWalletUseCaseProvider = syncDogeWalletUseCaseProvider;
        this.walletsUseCaseProvider = walletsUseCaseProvider;
        this.deviceServiceProvider = deviceServiceProvider;
        this.xspMessageFactoryProvider = xspMessageFactoryProvider;
        this.ltcDependenciesProvider = ltcDependenciesProvider;
        this.walletDaoUseCaseProvider = walletDaoUseCaseProvider;
        this.exchangeRateSyncerProvider = exchangeRateSyncerProvider;
        this.syncEthereumDefiExchangeProvider = syncEthereumDefiExchangeProvider;
        this.exchangeGatewayHolderProvider = exchangeGatewayHolderProvider;
        this.evmDefiRepositoryProvider = evmDefiRepositoryProvider;
        this.buyGatewaysHolderProvider = buyGatewaysHolderProvider;
        this.cexGatewayHolderProvider = cexGatewayHolderProvider;
        this.tronTransferUseCaseProvider = tronTransferUseCaseProvider;
        this.tronWalletDepsProvider = tronWalletDepsProvider;
        this.solanaWalletDepsProvider = solanaWalletDepsProvider;
        this.sessionRepositoryProvider = sessionRepositoryProvider;
        this.syncSolanaTokenDepsProvider = syncSolanaTokenDepsProvider;
        this.detectedBalancesRepositoryProvider = detectedBalancesRepositoryProvider;
        this.syncGatewaysProvider = syncGatewaysProvider;
        this.syncTonWalletGatewaysProvider = syncTonWalletGatewaysProvider;
        this.tonTokenSyncerProvider = tonTokenSyncerProvider;
    }

    @Override
    public final Object get() {
        // Values are requested in field order, so any provider work runs in this order, and an
        // exception from one stops all later requests.
        AnalyticsDependencies analyticsDependencies = (AnalyticsDependencies) this.analyticsDependenciesProvider.get();
        SyncBtcWalletUseCase syncBtcWalletUseCase = (SyncBtcWalletUseCase) this.syncBtcWalletUseCaseProvider.get();
        FiatRatesStore fiatRatesStore = (FiatRatesStore) this.fiatRatesStoreProvider.get();
        SyncEvmWalletUseCase syncEvmWalletUseCase = (SyncEvmWalletUseCase) this.syncEvmWalletUseCaseProvider.get();
        SyncBchWalletDependencies syncBchWalletDependencies = (SyncBchWalletDependencies) this.syncBchWalletDependenciesProvider.get();
        PriceEvmDependencies priceEvmDependencies = (PriceEvmDependencies) this.priceEvmDependenciesProvider.get();
        SyncAssetsUseCase syncAssetsUseCase = (SyncAssetsUseCase) this.syncAssetsUseCaseProvider.get();
        AdaWalletSync adaWalletSync = (AdaWalletSync) this.adaWalletSyncProvider.get();
        WalletSyncUseCase walletSyncUseCase = (WalletSyncUseCase) this.walletSyncUseCaseProvider.get();
        SyncDogeWalletUseCase syncDogeWalletUseCase = (SyncDogeWalletUseCase) this.syncDogeWalletUseCaseProvider.get();
        GetAllWalletsUseCase walletsUseCase = (GetAllWalletsUseCase) this.walletsUseCaseProvider.get();
        DeviceService deviceService = (DeviceService) this.deviceServiceProvider.get();
        XspMessageFactory xspMessageFactory = (XspMessageFactory) this.xspMessageFactoryProvider.get();
        // No cast is needed here: the typed provider already returns LtcDependencies.
        LtcDependencies ltcDependencies = this.ltcDependenciesProvider.get();
        WalletDaoUseCase walletDaoUseCase = (WalletDaoUseCase) this.walletDaoUseCaseProvider.get();
        ExchangeRateSyncer exchangeRateSyncer = (ExchangeRateSyncer) this.exchangeRateSyncerProvider.get();
        SyncEthereumDefiExchange syncEthereumDefiExchange = (SyncEthereumDefiExchange) this.syncEthereumDefiExchangeProvider.get();
        // For a ServiceProvider of kind 0 this builds a new ExchangeGatewayHolder around a freshly
        // requested gateway.
        ExchangeGatewayHolder exchangeGatewayHolder = (ExchangeGatewayHolder) this.exchangeGatewayHolderProvider.get();
        EvmDefiRepository evmDefiRepository = (EvmDefiRepository) this.evmDefiRepositoryProvider.get();
        BuyGatewaysHolder buyGatewaysHolder = (BuyGatewaysHolder) this.buyGatewaysHolderProvider.get();
        CexGatewayHolder cexGatewayHolder = (CexGatewayHolder) this.cexGatewayHolderProvider.get();
        TronTransferUseCase tronTransferUseCase = (TronTransferUseCase) this.tronTransferUseCaseProvider.get();
        TronWalletDeps tronWalletDeps = this.tronWalletDepsProvider.get();
        // This value is taken as SyncSolanaTokenDeps and goes into the SyncManager slot right
        // after the Tron deps.
        SyncSolanaTokenDeps solanaWalletDeps = (SyncSolanaTokenDeps) this.solanaWalletDepsProvider.get();
        SessionRepository sessionRepository = this.sessionRepositoryProvider.get();
        // The second SyncSolanaTokenDeps value; the two come from different providers and go to
        // different arguments.
        SyncSolanaTokenDeps syncSolanaTokenDeps = (SyncSolanaTokenDeps) this.syncSolanaTokenDepsProvider.get();
        DetectedBalancesRepository detectedBalancesRepository = (DetectedBalancesRepository) this.detectedBalancesRepositoryProvider.get();
        SyncGateways syncGateways = (SyncGateways) this.syncGatewaysProvider.get();
        SyncTonWalletGateways syncTonWalletGateways = (SyncTonWalletGateways) this.syncTonWalletGatewaysProvider.get();
        TonTokenSyncer tonTokenSyncer = (TonTokenSyncer) this.tonTokenSyncerProvider.get();

        // The arguments keep the same order as the locals above and must match SyncManager's
        // parameter list. The two SyncSolanaTokenDeps values and other arguments of the same type
        // would still compile if swapped, so their position alone keeps them apart.
        return new SyncManager(analyticsDependencies, syncBtcWalletUseCase, fiatRatesStore, syncEvmWalletUseCase,
                syncBchWalletDependencies, priceEvmDependencies, syncAssetsUseCase, adaWalletSync, walletSyncUseCase,
                syncDogeWalletUseCase, walletsUseCase, deviceService, xspMessageFactory, ltcDependencies, walletDaoUseCase,
                exchangeRateSyncer, syncEthereumDefiExchange, exchangeGatewayHolder, evmDefiRepository, buyGatewaysHolder,
                cexGatewayHolder, tronTransferUseCase, tronWalletDeps, solanaWalletDeps, sessionRepository, syncSolanaTokenDeps,
                detectedBalancesRepository, syncGateways, syncTonWalletGateways, tonTokenSyncer);
    }
}
