package app.di2;

import app.buy.Holder;
import app.di4.ContextProvider;
import app.di4.RoomDatabaseProvider;
import binaryfield.ModuleMarker;
import dagger.internal.InstanceFactory;

import app.db.migrations.AssetFamilyNameMigration;
import app.db.migrations.AssetStatusMigration;
import app.db.migrations.AtmsTableMigration;
import app.db.migrations.BitcoinTablesMigration;
import app.db.migrations.BnbAndTonTokensMigration;
import app.db.migrations.CredentialBackupGoogleMigration;
import app.db.migrations.CredentialBackupResetMigration;
import app.db.migrations.CredentialsTableMigration;
import app.db.migrations.CryptoPresetDataMigration;
import app.db.migrations.EvmTransactionsMigration;
import app.db.migrations.FiatCurrenciesMigration;
import app.db.migrations.Migration7To8;
import app.db.migrations.Migration8To9;
import app.db.migrations.RippleTablesMigration;
import app.db.migrations.TonTablesMigration;
import app.db.migrations.TronSchemaMigration;
import app.db.migrations.TronTransactionsMigration;
import app.db.migrations.WalletSchemaMigration;
import app.db.migrations.WalletTablesMigration;

import app.analytics.Analytics;
import app.wallet.litecoin.CompositeFunction;
import app.analytics.api.ValvoNorApi;
import app.api3.TransactionRepository;
import app.analytics.SettingsAnalytics;
import app.assets.api.AssetsApi;
import app.fiat.FiatCurrencyGateway;
import app.gateway.AssetsDataGateway;
import app.gateway.PriceGateway;
import app.mapper.RateMapper;
import app.rates.remote.RatesApi;
import app.wallet.sync.AssetsSyncer;
import app.wallet.sync.ExchangeRateSyncer;
import app.wallet.sync.FiatRatesStore;
import app.wallet.sync.FiatRatesSyncer;
import app.wallet.sync.RatesSyncer;
import app.wallet.sync.SyncAssetsUseCase;
import app.wallet.sync.SyncManager;
import app.wallet.sync.BtcWalletSyncer;
import app.wallet.sync.DogeWalletSyncer;
import app.wallet.sync.RippleWalletSyncer;
import app.wallet.sync.SolanaWalletSyncer;
import app.wallet.sync.TronWalletSyncer;
import app.wallet.balance.GetAllWalletsUseCase;
import app.api3.NotificationRepository;
import app.proxy.api.TronProxyApi;
import app.tron.TronTransferUseCase;
import com.jakewharton.retrofit2.converter.kotlinx.serialization.KotlinSerializationConverterFactory;
import java.math.BigInteger;
import kotlin.UninitializedPropertyAccessException;
import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import kotlinx.serialization.modules.SerializersModuleBuildersKt;
import okhttp3.MediaType;
import ripple.RippleGateway;
import serializer.BigIntegerAdapter;
import tron.data.TronDataGateway;
import tron.provider.TronWalletProvider;
import app.bitcoin.gateway.BitcoinDataGateway;
import wallet.bitcoin.BitcoinWalletFactory;
import app.doge.api.BrareNix;
import app.ripple.data.RippleDataGateway;
import app.ripple.data.ObserveTransactionsState;
import app.wallet6.WalletMapper;
import app.transaction.mapping.TransactionMapper;
import btc.api.BtcApi;
import wallet.api2.XpubService;
import app.solana.api.SolanaApi;
import app.transaction4.SessionRepository;
import app.litecoin.data.LtcDataGateway;
import app.ltc.api.LtcApi;
import app.wallet.mapping.WalletsDataRepository;
import app.wallet.sync.LtcWalletSyncer;
import app.ton.data.TonDataGateway;
import app.ton.send.SyncTonWalletGateways;
import app.ton.send.TonTokenSyncer;
import app.wallet.sync.TonWalletSyncer;
import app.wallet.sync.BchWalletSyncer;
import app.wallet.sync.XdcWalletSyncer;
import app.wallet.sync.RenleLixPriceGateways;
import app.wallet.sync.EvmWalletSyncer;
import app.erc20.send.PriceEvmDependencies;
import app.bitcoincash.BitcoinCashGateway;
import app.bitcoincash.api.BitcoinCashApi;
import app.bitcoincash.gateway.BitcoinCashDataGateway;
import renlelix.api.RenleLixApi;
import renlelix.domain.RenleLixGateway;
import renlelix.gateway.RenleLixDataGateway;
import app.api.evm.EvmProxyApi;
import app.evm.data.EvmDataGateway;
import wallets.WalletsRepository;
import app.util2.SyncSolanaTokenDeps;
import app.wallet.ripple.SyncGateways;
import doge.gateway.DogeGateway;
import solana.data.SolanaDataGateway;
import xrp.XrpProxyApi;
import api.FiatCurrencyApi;
import com.google.gson.Gson;
import java.util.Arrays;
import storage.AppStorage;
import app.backup3.BackupItemsFactory;
import app.device.DeviceGateway;
import app.gateway.AppSettingsController;
import app.gateway.WalletRepository;
import app.mapper.CredentialMapper;
import app.domain.interactors.PriceAlertAnalyticsTracker;
import app.identifiers.FirebaseAnalyticsCallback;
import app.lock.AppLockingManager;
import app.lock.IAppLockingManager;
import app.mapping4.StringSingleAdapter;
import app.network.NetworkModule;
import app.coin.AssetRepository;
import app.coin.BalanceParser;
import app.coin.GsonHolder;
import app.network.NetworkMonitoring;
import app.network.auth.UserAgentDescriptorProvider;
import app.sdk.component.SdkComponent;
import app.useragent.UserAgentInfo;
import app.wallet.connection.SocketInteractor;
import app.push2.PushService;
import app.settings2.AppSettings;
import app.ui.popup.ToastNotifier;

import dagger.internal.DoubleCheck;

import io.noone.androidwallet.App;
import io.noone.androidwallet.data.database.AppDatabase;

import javax.inject.Provider;

import keystore.KeystoreEncryptor;

import backup.BackupUiController;
import backup.drive.GoogleDriveDataGateway;
import backup.setup.InitializeBackupsUseCase;

import com.google.firebase.analytics.FirebaseAnalytics;
import backup.GoogleAuthenticationGateway;

import java.util.Collections;

import common.PermissionChecker;

import navigation.Router;

import okhttp3.OkHttpClient;

import resources.ResourcesRepository;

import retrofit2.Retrofit;

/**
 * The root component of the app graph, built once by App. Sub-components (MainComponent,
 * ScreenComponent, SessionComponent, ...) take it as their parent and read its providers; the
 * app-wide objects are scoped here (DoubleCheck), so each exists once per process.
 */
public class AppComponent extends CoreComponent implements app.component3.PaymentComponent {
    /** The reference that child components and factories receive as their parent. */
    public final AppComponent selfRef = this;
    public final App application;
    /** The Room database "graphite_db", built on first use with the schema migrations 1 to 20. */
    // The application context module (app.di3.DaoProvider reads the App from it).
    public final Holder applicationContextModule;
    public final Provider<AppDatabase> appDatabaseProvider;
    /** Whether the app is behind its lock screen; read by the main screen and the activity's sheets. */
    public final IAppLockingManager appLockingManager = new AppLockingManager();
    /** Opens the screens that presenters ask for, through the activity that is shown. */
    public final Router router = new Router();
    /** The app's popups and toasts: MainActivity shows each alert sent to its toastEvents. */
    /** From the first commit's factories.AppFactory kind 0 (over its module throwables.ThrowableSuppressor). */
    public final ToastNotifier systemMessageNotifier = (ToastNotifier) new factories.AppFactory(new throwables.ThrowableSuppressor(), 0).get();
    public final NetworkModule networkModule = new NetworkModule();
    /** The app's HTTP client, one per app. */
    public final Provider<OkHttpClient> okHttpClientProvider = DoubleCheck.provider(networkModule::provideOkHttpClient);
    /** The wallet backend's Retrofit (base URL: the setting wallet.proxy.url). */
    public final Provider<Retrofit> retrofitProvider =
            DoubleCheck.provider(() -> networkModule.provideRetrofit(okHttpClientProvider.get()));
    /** The app's strings and string arrays (resource texts for screens and mappers). */
    public final ResourcesRepository resourcesRepository;
    /** The wallet list that the general settings' Wallets row hands to the wallets-for-addresses screen (app.di.modules.ModuleFactory kind 0). */
    @SuppressWarnings("unchecked")
    public final Provider<app.domain.interactors.BalanceState> walletAddressesInteractorProvider =
            DoubleCheck.provider(new app.di.modules.ModuleFactory(new interactor.InteractorModule()));
    /** The WalletConnect / dapp events hub: one for the app (the sessions screen, the wallet SDK's delegate). */
    public final session3.Web3EventHub web3EventHub = new session3.Web3EventHub();
    /** Google sign-in with access to the app's Drive files, where wallet backups are kept. */
    public final BackupUiController googleAuthenticationGateway;
    /** The wallet's backups on the signed-in account's Google Drive, their salts at the backend: one, so that the backup
     * the login screen downloads is the one restored. */
    public final Provider<backup.BackupManager> backupManagerProvider;
    /** Hands analytics events to the analytics services (Firebase). */
    public final Analytics analytics;
    /** What the screens' analytics trackers send their events through. */
    public final PriceAlertAnalyticsTracker analyticsTracker;
    /** The root graph itself, under the name the support screen's component reads it by (app.jalveno.ComponentSupplier). */
    public final AppComponent appComponentImpl = this;
    /** The reference and module app.alerts3.WalletFactory reads to make the alert editor's graph under the root. */
    public final AppComponent appComponent = this;
    public final app.di8.AppModule appModule = new app.di8.AppModule(okHttpClientProvider);
    /** The root graph, as the view-model factory of the screens' lazy defaults takes it (app.alerts.DefaultsSupplier kind 0). */
    public final AppComponent dependencies = this;
    /** The app's storage and analytics, as the support screen's repository and tracker take them (app.jalveno.ComponentSupplier). */
    public final Provider<AppStorage> storageProvider = AppStorage::new;
    public final Provider<Analytics> trackerProvider = new Provider<Analytics>() {
        @Override public Analytics get() { return analytics; }
    };
    /** The device-level settings (theme, notifications, network). */
    public final dagger.internal.Factory<DeviceGateway> deviceGatewayProvider;
    /** The app's settings as analytics reports them (theme, notification permission). */
    public final Provider<AppSettings> appSettingsProvider;
    /** The push SDK, started with the app (as the SDK wants it): from the first activity on it reports the pushes that open the app. */
    public final PushService pushService;
    /** The wallets' credentials (secret, PIN hash, lock option): wallet creation and the PIN check go through it. */
    public final Provider<TransactionRepository> credentialGatewayProvider;
    /** The same provider, under the name the recovery phrase session screen's injector reads it by (app.init.handlers.SwitchSupplier kind 4). */
    public Provider<TransactionRepository> getTransactionRepositoryProvider() { return credentialGatewayProvider; }
    /** The fiat currencies (rates to USD) and the one the user selected; the wallets' values are shown in it. */
    public final Provider<FiatCurrencyGateway> fiatCurrencyGatewayProvider;
    /** The coins' USD prices from the backend, stored in the database. */
    public final dagger.internal.Factory<NotificationRepository> priceGatewayProvider;
    /** The asset catalog (the backend's asset list) kept in the assets table. */
    public final Provider<AssetsDataGateway> assetsGatewayProvider;
    /** Runs the syncs (SyncManager): coin rates, the fiat list and the asset list, each through its syncer. */
    public final Provider<SyncManager> dataStoreProvider;
    /** The chains' gateways: wallets, balances and transactions of each chain, from its node (the proxy backend) and the database. */
    public final Provider<BitcoinDataGateway> bitcoinGatewayProvider;
    public final Provider<DogeGateway> dogeGatewayProvider;
    public final Provider<RippleGateway> rippleGatewayProvider;
    public final Provider<SessionRepository> solanaGatewayProvider;
    public final Provider<TronDataGateway> tronGatewayProvider;
    public final Provider<LtcDataGateway> litecoinGatewayProvider;
    public final Provider<TonDataGateway> tonGatewayProvider;
    public final Provider<app.cardano.CardanoGateway> cardanoGatewayProvider;
    public final Provider<BitcoinCashGateway> bitcoinCashGatewayProvider;
    public final Provider<RenleLixGateway> renleLixGatewayProvider;
    public final Provider<EvmDataGateway> evmGatewayProvider;
    /** The wallets of every chain whose gateway is built here (the action sheet's first wallet, the backend wallet config). */
    public final Provider<GetAllWalletsUseCase> getAllWalletsUseCaseProvider;
    /** All chains' wallets as one repository: receive addresses, the combined list, the sync request of a wallet list. */
    public final Provider<WalletsRepository> walletsRepositoryProvider;
    /** The live-events socket (the backend's pushes: balances, confirmed transactions, notifications); setting wallet.socket.url. */
    public final Provider<SdkComponent> sdkComponentProvider;
    /** The app's settings in the preferences "app_mode" (theme, balance visibility, whether the push token was sent). */
    public final Provider<app.gateway.DataStoreGateway> dataStoreGatewayProvider;
    /** The device's push token (Firebase Messaging). */
    public final Provider<app.firebase.FirebaseDataProvider> firebaseDataProviderProvider;

    /** The daily send limit (the limits table's send row of the credential). */
    public final Provider<app.api3.ContractRepository> sendLimitGatewayProvider;
    /** The backend's push-token registry for the current wallet (POST / DELETE wallets/{id}/ptoken/{token}). */
    public final Provider<app.api3.ReceiptRepository> pushTokenGatewayProvider;
    /** Sends the push token to the backend until it was once sent (the main screen's model starts it). */
    public final Provider<app.push4.SendPushTokenUseCase> sendPushTokenUseCaseProvider;
    /** The wallet's price alerts at the backend (wallets/{id}/price-alerts), cached per session: the alert screens and the push profile read them. */
    public final Provider<app.api3.ProfileRepository> profileRepositoryProvider;
    /** The wallet's balance alerts at the backend (wallets/{id}/wallet-alerts) with the assets they watch, cached per session. */
    public final Provider<app.api3.SessionRepository> balanceAlertGatewayProvider;
    /** The balance alert being edited: the alert list fills it, the balance alert editor reads it. */
    public final Provider<app.domain.interactors.BalanceAlertState> editBalanceAlertInteractorProvider;
    /** The balance alert being created: the wallets screen puts the chosen wallets into it, the balance alert editor reads them. */
    public final Provider<app.domain.interactors.BalanceAlertHolder> createBalanceAlertInteractorProvider;
    /** The markets (the backend's coin listing) kept in the market table, priced in the selected fiat. */
    public final Provider<app.api3.HistoryRepository> marketGatewayProvider;
    /** Whether transaction, exchange and purchase pushes are on (preferences "app_mode"). */
    public final Provider<app.api3.PreferencesStore> notificationSettingsStoreProvider;
    /** The buy service (offers of the buy providers, orders; the backend's /pay/ routes) and the stored buy orders. */
    public final Provider<app.buy.BuyGateway> buyGatewayProvider;
    /** Logout: resets the app lock, forgets every chain gateway's keys, the alert caches and the asset list's hash, stops the live-events socket. */
    public final Provider<app.domain.login.LogoutFromBackupAlertUseCase> logoutUseCaseProvider;
    /** Sends the wallet's configuration (coins, fiat currency, pushes, daily limit) to the backend when triggered (app.wallet.sync.SendConfigUseCase). */
    public final Provider<app.domain.ConfigTrigger> configTriggerProvider;
    public final Provider<app.provider.FetchConfigStateProvider> fetchConfigStateProvider;
    /** What a screen opened for an asset starts with (the buy or exchange preset of a deep link): one in-memory store. */
    public final Provider<app.walletrepo.WalletRepository> selectedWalletProvider =
            DoubleCheck.provider(app.domain.interactors.EventChannels::new);

    // The main screen's component (app.di2.MainComponent) and the transaction preview's module (app.di2.HandlerModule) read these.
    /** The CEX orders' gateway (the main screen's quote source). */
    public final Provider<app.api3.BalanceRepository> balanceRepositoryProvider = () -> NavigationViewModelFactoryKt.cexOrderGateway(this);

    // The inbox tab page's graph (app.inbox2.SwapFactory) reads these.
    /** The root graph itself, under the name the inbox tab page's graph reads it by. */
    public final AppComponent self = this;
    /** The root graph itself, under the name the widget and enable-chain graphs read it by (app.ltc.address.AddressProvider / TaskProvider). */
    public final AppComponent root = this;
    /** The stored wallets, as the widget's balance and assets factories take them (app.ltc.address.AddressProvider kind 2). */
    public final Provider<WalletsRepository> walletRepositoryProvider = () -> selfRef.walletsRepositoryProvider.get();
    /** The app's settings, as the widget's settings, preferences, currency and theme factories take them. */
    public final Provider<AppSettings> settingsRepositoryProvider = () -> selfRef.appSettingsProvider.get();
    /** The analytics services, as the widget's model takes them. */
    public final Provider<Analytics> analyticsProvider = () -> selfRef.analytics;
    /** The app's strings, for the inbox rows' time-ago formatter and row builder. */
    public final dagger.internal.Factory<ResourcesRepository> resourcesRepositoryProvider = () -> selfRef.resourcesRepository;
    // The buy screen's graph (actions.ResourceSupplier) reads these: the texts, the screen's preset and the account's wallets.
    public final dagger.internal.InstanceFactory<ResourcesRepository> resourcesRepositoryFactory;
    public final prefs.PreferencesFactory preferencesFactory = new prefs.PreferencesFactory(selectedWalletProvider);
    public final repositories.RepositoryFactory repositoryFactory = new repositories.RepositoryFactory(() -> selfRef.walletsRepositoryProvider.get());
    /** The backend's notifications of the signed-in wallet (the inbox tabs' pages and unread marks). */
    public final Provider<app.api3.CacheRepository> cacheRepositoryProvider = DoubleCheck.provider(() ->
            new app.gateway.NotificationGateway(selfRef.retrofitProvider.get().create(wallet.notifications.WalletNotificationsApi.class),
                    selfRef.credentialGatewayProvider.get(), new notification.mapper.MetaDataMapperHolder(new app.di2.CryptoUtils(),
                    new notification.mapper.NotificationMapperHolder(new notification.NotificationMapper(), new app.di2.CryptoUtils()))));
    /** The stored assets (their images), which the inbox pages' quote repository looks the rows' assets up in. */
    public final Provider<app.storage.BalanceRepository> assetBalanceStoreProvider =
            () -> new app.storage.BalanceRepository(selfRef.appDatabaseProvider.get().getAssetDao());
    /** The error texts an inbox tab page shows (ScreenPresenterProvider's error handler). */
    public final Provider<app.errors3.ErrorMessageProvider> inboxServiceProvider =
            () -> new app.errors3.ErrorMessageProvider(selfRef.application);
    /** The app's toasts, which an inbox tab page reports to (ScreenPresenterProvider's system message notifier). */
    public final Provider<ToastNotifier> notificationsRepositoryProvider = () -> systemMessageNotifier;
    /** The send-limit gateway, under the name the main screen's component reads it by. */
    public final Provider<app.api3.ContractRepository> contractRepository = new Provider<app.api3.ContractRepository>() {
        @Override public app.api3.ContractRepository get() { return sendLimitGatewayProvider.get(); }
    };
    /** The wallets' balances over the wallets' market data (the main screen's wallets updates, the transaction preview). */
    public final Provider<app.wallet3.AssetBalanceRepository> sessionCache = () -> new app.wallet3.AssetBalanceRepository(
            io.noone.androidwallet.ui.wallet_details.wallet.WalletScreenComponentKt.getMarketDao(this));
    /** The backend's balance detection (the gateway bundle's second gateway). */
    public final Provider<app.balances.TransactionProvider> balanceDetectorProvider = () -> NavigationViewModelFactoryKt.balanceDetectorGateway(this);
    /** The app version checks (the main screen's system gateway). */
    public final Provider<app.wallet.sync.SystemGatewayHolder> systemGatewayHolderProvider = () -> NavigationViewModelFactoryKt.systemGatewayHolder(this);
    /** The history rows' mapper (the main screen's component hands it to the wallet sync coordinator's factory). */
    public final app.transactions.ui.TxViewModelMapper txViewModelMapper;

    // Read by the screens' graphs of the presentation-model screens (app.di2.AuthComponentImpl, SwapComponentImpl,
    // AboutMembersInjector ...), under the names they use.
    /** The backend's Retrofit client (no cache), which those graphs' use cases create their APIs from. */
    public final Provider<retrofit2.Retrofit> networkCache = () -> retrofitProvider.get();
    /** The wallets store (wallets.WalletsRepository). */
    public final Provider<WalletsRepository> walletStore = () -> selfRef.walletsRepositoryProvider.get();
    /** The wallets' balances over the wallets' market data (sessionCache). */
    public final Provider<app.wallet3.AssetBalanceRepository> balanceRepository = sessionCache;
    /** The system clipboard, for the screens' copy actions. */
    public final Provider<android.content.ClipboardManager> clipboard = () ->
            (android.content.ClipboardManager) selfRef.application.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
    /** The remote feature flags' state (app.provider.FetchConfigStateProvider). */
    public final Provider<app.provider.FetchConfigStateProvider> featureFlagsFactory = () -> selfRef.fetchConfigStateProvider.get();
    /** Makes the accounts the swap screen works with; nothing reads one yet. */
    public final Provider<app.di2.AccountFactory> accountFactory = DoubleCheck.provider(app.di2.AccountFactory::new);
    /** The sign-in sessions; nothing reads one yet. */
    public final Provider<app.di2.SessionFactory> sessionFactory = DoubleCheck.provider(app.di2.SessionFactory::new);
    /** The text formatters of the sign-in and transfer screens; nothing reads one yet. */
    public final Provider<app.di2.Formatters> formatterFactory = DoubleCheck.provider(app.di2.Formatters::new);
    // The services the transfer screen and its confirm step read (app.di2.TransferComponentImpl, ConfirmComponentImpl).
    public final Provider<app.di2.CoinRegistry> coinRegistry = DoubleCheck.provider(app.di2.CoinRegistry::new);
    public final Provider<app.di2.CoinService> coinService = DoubleCheck.provider(app.di2.CoinService::new);
    /** The app's analytics, under the names of the graphs' event logger and trackers. */
    public final Provider<Analytics> eventLoggerFactory = trackerProvider;
    public final Provider<app.di2.NodeClient> nodeClientFactory = DoubleCheck.provider(app.di2.NodeClient::new);
    public final Provider<app.di2.TokenService> tokenService = DoubleCheck.provider(app.di2.TokenService::new);
    public final Provider<app.di2.GasPrices> gasPriceFactory = DoubleCheck.provider(app.di2.GasPrices::new);
    public final Provider<app.api3.ContractRepository> contractService = contractRepository;
    public final Provider<app.di2.FeeCalculator> feeCalculatorFactory = DoubleCheck.provider(app.di2.FeeCalculator::new);
    public final Provider<app.di2.DelegationService> delegationService = DoubleCheck.provider(app.di2.DelegationService::new);
    public final Provider<app.di2.CosmosService> cosmosService = DoubleCheck.provider(app.di2.CosmosService::new);
    public final Provider<app.di2.ChainConfig> chainConfigFactory = DoubleCheck.provider(app.di2.ChainConfig::new);
    public final Provider<app.di2.NearService> nearService = DoubleCheck.provider(app.di2.NearService::new);
    public final Provider<app.di2.Sharer> shareFactory = DoubleCheck.provider(app.di2.Sharer::new);
    public final Provider<app.di2.TokenStore> tokenRepository = DoubleCheck.provider(app.di2.TokenStore::new);
    public final Provider<NotificationRepository> priceService = () -> selfRef.priceGatewayProvider.get();
    public final Provider<app.api3.TokenRepository> explorerFactory = DoubleCheck.provider(this::createExplorerGateway);
    public final Provider<Analytics> screenTrackerFactory = trackerProvider;
    public final Provider<Analytics> eventTrackerFactory = trackerProvider;
    public final Provider<app.di2.ExplorerLinks> explorerLinkFactory = DoubleCheck.provider(app.di2.ExplorerLinks::new);
    public final Provider<app.di2.TransactionSender> transactionSenderFactory = DoubleCheck.provider(app.di2.TransactionSender::new);
    /** The app's resources, under the name the confirm step's formatter reads. */
    public final Provider<ResourcesRepository> resourceManager = () -> selfRef.resourcesRepository;
    /** The chains' data gateways, under the names the transfer and confirm graphs read. */
    public final Provider<BitcoinDataGateway> utxoService = () -> selfRef.bitcoinGatewayProvider.get();
    public final Provider<app.cardano.CardanoGateway> cardanoService = () -> selfRef.cardanoGatewayProvider.get();
    public final Provider<SessionRepository> solanaService = () -> selfRef.solanaGatewayProvider.get();
    public final Provider<EvmDataGateway> evmService = () -> selfRef.evmGatewayProvider.get();
    public final Provider<TonDataGateway> tonService = () -> selfRef.tonGatewayProvider.get();
    /** The app's router (the screens' navigation). */
    public final Provider<Router> routerFactory = () -> selfRef.router;
    /** The app's key-value storage. */
    public final Provider<AppStorage> keyValueStorage = () -> selfRef.storageProvider.get();
    // The model selector's graph (app.di2.ModelSelectorComponent).
    /** The app's messages to the user (its toasts). */
    public final Provider<ToastNotifier> messageProvider = () -> selfRef.systemMessageNotifier;
    public final Provider<app.di2.ModelRepositories> modelRepositoryFactory = DoubleCheck.provider(app.di2.ModelRepositories::new);
    public final Provider<app.di2.ChainRepository> chainRepository = DoubleCheck.provider(app.di2.ChainRepository::new);
    // The wallets screen's graph (app.di2.SessionComponent) reads these.
    /** The wallet's balance alerts at the backend, under the name the wallets screen's graph reads them by. */
    public final Provider<app.api3.SessionRepository> sessionRepositoryProvider = () -> selfRef.balanceAlertGatewayProvider.get();
    /** The wallets of every chain, as the screens' graphs hand them to their models (SessionComponent, ScreenComponent). */
    public final app.context.ContextFactory contextFactory = new app.context.ContextFactory(() -> selfRef.getAllWalletsUseCaseProvider.get());
    // The statistics screen's graph (app.di2.PipelineModule) reads these.
    /** The backend's balance changes of the wallet (the statistics chart's history). */
    public final Provider<app.api3.AccountRepository> balanceChangeGatewayProvider = () -> StatisticsGraphKt.balanceChangeGateway(selfRef);
    /** The transactions of every chain, the purchases and the exchange orders (the statistics' totals). */
    public final app.wallet.balance.ProvidersFactory providersFactory = StatisticsGraphKt.statisticsTransactions(this);
    // The transaction details' graph (app.di2.ScreenComponent) reads these.
    /** The backend user id over the stored credentials. */
    public final app.di4.GatewayDaoFactory gatewayDaoFactory = new app.di4.GatewayDaoFactory(() -> selfRef.credentialGatewayProvider.get());
    /** The support e-mail and its links. */
    public final app.di4.MappingDaoFactory mappingDaoFactory = new app.di4.MappingDaoFactory(() -> selfRef.resourcesRepository);
    /** A wallet's receive address on each chain. */
    public final app.wallet.balance.WalletMapperFactory walletMapperFactory = new app.wallet.balance.WalletMapperFactory(this::createBalanceProvider);
    /** The dialog texts over the stored credentials. */
    public final app.wallet.creation.WalletCreationModule walletCreationModule = new app.wallet.creation.WalletCreationModule(this::createWalletFactory);
    /** The Bitcoin transaction gateway: the first commit's HandlerModule hands its keyStore to FetchTransactionUseCase's Bitcoin slot. */
    public final Provider<gateway.BitcoinGateway> keyStore = () -> app.di.ComponentFactoryKt.bitcoinTransactionGateway(selfRef);
    /** The Bitcoin gateway: the first commit's SwapDaoFactory kind 2 casts its secretStore to BitcoinGateway2. */
    public final Provider<app.bitcoin.BitcoinGateway2> secretStore = () -> selfRef.bitcoinGatewayProvider.get();
    /** The chain gateways under the names the first commit's MainComponent and ClientMembersInjector read them by. */
    public final Provider<DogeGateway> assetStore = () -> selfRef.dogeGatewayProvider.get();
    public final Provider<app.cardano.CardanoGateway> accountStore = () -> selfRef.cardanoGatewayProvider.get();
    public final Provider<RenleLixGateway> balanceCache = () -> selfRef.renleLixGatewayProvider.get();
    public final Provider<SessionRepository> dappBrowserProvider = () -> selfRef.solanaGatewayProvider.get();
    public final Provider<RippleGateway> dexCache = () -> selfRef.rippleGatewayProvider.get();
    public final Provider<TonDataGateway> swapCache = () -> selfRef.tonGatewayProvider.get();
    public final dagger.internal.Factory<app.balance.BalanceRepository> walletProvider = () -> selfRef.assetsGatewayProvider.get();
    public final Provider<SdkComponent> syncProvider = () -> selfRef.sdkComponentProvider.get();
    /** The coin selector's graph (app.navigation.FeatureProvider kind 1) reads these: the markets with the syncs, and the asset gateway over the stored assets. */
    public final app.domain.interactors.SessionProvider sessionProvider =
            new app.domain.interactors.SessionProvider(() -> selfRef.marketGatewayProvider.get(), () -> selfRef.dataStoreProvider.get());
    public final app.erc20.send.TxSelector pinCache = new app.erc20.send.TxSelector(walletProvider);
    /** The transaction notifications screen's graph (app.navigation.FragmentProvider) reads these: the analytics tracker, the
     * push-token registration (app.gateway.ServiceProvider2 kind 1), the permission checker and the device settings. */
    public final app.gateway.ServiceProvider2 pinHelper = new app.gateway.ServiceProvider2(1,
            new app.push4.ServiceProvider(() -> selfRef.firebaseDataProviderProvider.get(), () -> selfRef.pushTokenGatewayProvider.get(), () -> selfRef.dataStoreGatewayProvider.get()),
            () -> selfRef.notificationSettingsStoreProvider.get(),
            () -> new app.gateway.ConfigRepository(selfRef.retrofitProvider.get().create(app.wallet.api2.WalletApi.class), selfRef.appDatabaseProvider.get().getCredentialDao()));
    public final dagger.internal.Factory<PermissionChecker> permissionCheckerProvider = () -> new PermissionChecker(selfRef.application);
    public final dagger.internal.Factory<DeviceGateway> secureStorageProvider = () -> selfRef.deviceGatewayProvider.get();
    /** The notification settings and the backend's notifications, in the slots ClientMembersInjector reads them from. */
    public final Provider<app.api3.PreferencesStore> ledgerClient = () -> selfRef.notificationSettingsStoreProvider.get();
    public final Provider<app.api3.CacheRepository> userProfileCache = () -> selfRef.cacheRepositoryProvider.get();
    /** The EVM gateway: the first commit's MainComponent hands its tokenCache to WalletDependenciesFactory's EvmDataGateway slot. */
    public final Provider<EvmDataGateway> tokenCache = () -> selfRef.evmGatewayProvider.get();
    /** The Bitcoin Cash gateway: the first commit's MainComponent hands its transactionCache to WalletDependenciesFactory's BitcoinCashGateway slot. */
    public final Provider<BitcoinCashGateway> transactionCache = () -> selfRef.bitcoinCashGatewayProvider.get();
    /** The Litecoin gateway: the first commit's MainComponent hands its priceCache to WalletDependenciesFactory's LtcDataGateway slot. */
    public final Provider<LtcDataGateway> priceCache = () -> selfRef.litecoinGatewayProvider.get();
    /** The Tron gateway: the first commit's MainComponent hands its nftCache to WalletDependenciesFactory's TronGateway slot. */
    public final Provider<app.transactions2.TronGateway> nftCache = () -> selfRef.tronGatewayProvider.get();
    /** The Doge gateway: TextDaoFactory kind 1 builds the Doge TransactionDependencies from it, as NetworkServiceProvider does. */
    public final Provider<DogeGateway> textHelper = () -> selfRef.dogeGatewayProvider.get();
    /** A transaction's explorer links (SettingsDaoFactory kind 2) over the explorer gateway and the receive addresses. */
    public final app.di4.SettingsDaoFactory settingsDaoFactory = new app.di4.SettingsDaoFactory(() -> selfRef.createExplorerGateway(), this::createBalanceProvider);
    /** The exchange orders' details rows formatter. */
    public final app.di4.RepositoryDaoFactory repositoryDaoFactory = new app.di4.RepositoryDaoFactory(() -> selfRef.resourcesRepository);
    /** Whether the device has a network: the details screen's NetworkMonitoring slot of TransactionViewModelFactory. */
    public final Provider<NetworkMonitoring> ledgerService = () -> new NetworkMonitoring(selfRef.application);

    // The price alert editor's graph (app.rx4.ScreenStateProvider) reads these root bindings as Dagger factories.
    /** The price alert screens' analytics tracker. */
    public final dagger.internal.Factory<PriceAlertAnalyticsTracker> analyticsTrackerProvider = () -> selfRef.analyticsTracker;
    public final dagger.internal.Factory<PriceAlertAnalyticsTracker> priceAlertTrackerProvider = analyticsTrackerProvider;
    /** The price alerts' repository. */
    public final dagger.internal.Factory<app.api3.ProfileRepository> preferenceStore = () -> selfRef.profileRepositoryProvider.get();
    /** The fiat currency gateway, as the class the root builds it with. */
    public final dagger.internal.Factory<currency.FiatCurrencyGateway> clockProvider = () -> (currency.FiatCurrencyGateway) selfRef.fiatCurrencyGatewayProvider.get();
    /** The device clock, as the sub-graph of app.di9.AppModuleProvider's default kind reads it. */
    public final Provider<app.runtime.Clock> systemClockProvider = app.runtime.SystemClock2::new;
    /** The backend's API settings factory, as the same sub-graph reads it. */
    public final app.factories.ApiSettingsProvider transactionFactory = new app.factories.ApiSettingsProvider();
    /** The send limits' repository and the fiat currency gateway, as the set-limit model's injector (app.di2.ViewModelBinder) reads them. */
    public final Provider<app.api3.ContractRepository> limitsStoreProvider = () -> selfRef.sendLimitGatewayProvider.get();
    public final Provider<FiatCurrencyGateway> currencyStoreProvider = () -> selfRef.fiatCurrencyGatewayProvider.get();
    /** The wallet's config sender, under the name the wallet-currency graph (app.di2.ProcessorMembersInjector) reads it by. */
    public final dagger.internal.Factory<app.domain.ConfigTrigger> ledgerManager = () -> selfRef.configTriggerProvider.get();
    // The send-transaction screen's graph (app.di2.SendTransactionMembersInjector) reads these.
    /** The main thread, the screens' ui scheduler. */
    public final Provider<io.reactivex.rxjava3.core.Scheduler> uiProvider = io.reactivex.rxjava3.android.schedulers.AndroidSchedulers::mainThread;
    /** The wallets' data store. */
    public final Provider<SyncManager> walletDao = () -> selfRef.dataStoreProvider.get();
    public final Provider<app.di2.PendingTransactions> transactionRepository = DoubleCheck.provider(app.di2.PendingTransactions::new);
    /** The gas prices, under the name the send-transaction graph reads them by. */
    public final Provider<app.di2.GasPrices> gasOracle = gasPriceFactory;
    /** The send graph's swap service, held only. */
    public final Provider<app.di2.SwapService> swapService = DoubleCheck.provider(app.di2.SwapService::new);
    /**
     * The DEX swap graph (app.component3.AppComponentImpl) over this root (dependencies.RootDependencies), built once: the
     * swap form's injector (app.exchange.di.ExchangeComponentHolder) builds its model from it.
     */
    public final Provider<app.component3.AppComponentImpl> swapGraphProvider = DoubleCheck.provider(() -> {
        dependencies.RootDependencies deps = new dependencies.RootDependencies(selfRef);
        return new app.component3.AppComponentImpl(new quotes.QuoteEntityMapper(), deps, deps);
    });
    /** The contacts, the send-transaction screen's address book. */
    public final Provider<contactsdata.ContactsRepository> addressBook = DoubleCheck.provider(contactsdata.ContactsRepository::new);
    public final Provider<app.di2.AddressFormats> addressFormats = DoubleCheck.provider(app.di2.AddressFormats::new);
    /** The Tron gateway. */
    public final Provider<TronDataGateway> tronService = () -> selfRef.tronGatewayProvider.get();
    /** The price gateway, the send-transaction screen's exchange rates. */
    public final Provider<NotificationRepository> exchangeRateService = priceService;
    /** The app's toasts. */
    public final Provider<ToastNotifier> toaster = messageProvider;
    /** The app's context, as the graphs' context module. */
    public final app.di2.ContextModule contextModule = new app.di2.ContextModule(() -> selfRef.application);
    /** The share sheet. */
    public final Provider<app.di2.Sharer> shareManager = shareFactory;
    public final Provider<app.di2.TransactionHistory> historyRepository = DoubleCheck.provider(app.di2.TransactionHistory::new);
    public final Provider<app.di2.SecurityManager> securityManager = DoubleCheck.provider(app.di2.SecurityManager::new);
    /** The remote feature flags. */
    public final Provider<app.provider.FetchConfigStateProvider> featureToggles = featureFlagsFactory;
    public final Provider<app.di2.NameResolver> nameResolver = DoubleCheck.provider(app.di2.NameResolver::new);
    public final Provider<app.di2.DomainService> domainService = DoubleCheck.provider(app.di2.DomainService::new);
    public final Provider<app.di2.AccountManager> accountManager = DoubleCheck.provider(app.di2.AccountManager::new);
    // The QR scanner's graph (app.di2.ScannerComponentImpl) reads these.
    /** The app settings. */
    public final Provider<AppSettings> settingsRepository = settingsRepositoryProvider;
    /** The runtime permission checks of the app's context. */
    public final providers.ProviderModule providerModule = new providers.ProviderModule(() -> selfRef.application);
    public final Provider<PermissionChecker> permissionCheckerFactory = providerModule;
    public final Provider<PermissionChecker> permissionManager = permissionCheckerFactory;
    /** The scanner graph's signer, held only. */
    public final Provider<app.transaction.TransactionSigner> transactionSignerFactory = DoubleCheck.provider(app.transaction.TransactionSigner::new);
    private final Provider<app.di2.NetworkSettings> networkSettings = DoubleCheck.provider(app.di2.NetworkSettings::new);
    private final Provider<app.di2.NotificationHelper> notificationHelper = DoubleCheck.provider(app.di2.NotificationHelper::new);
    private final Provider<app.di2.DeepLinkHandler> deepLinkHandler = DoubleCheck.provider(app.di2.DeepLinkHandler::new);

    public app.di2.NetworkSettings networkSettings() {
        return networkSettings.get();
    }

    public app.di2.NotificationHelper notificationHelper() {
        return notificationHelper.get();
    }

    public app.di2.DeepLinkHandler deepLinkHandler() {
        return deepLinkHandler.get();
    }

    /** A transaction's explorer links. */
    public app.di2.ExplorerLinks linkBuilder() {
        return explorerLinkFactory.get();
    }

    /** The app's private files directory. */
    public java.io.File fileStorage() {
        return application.getFilesDir();
    }

    /** The user's locale, for the amounts' formats. */
    public java.util.Locale localeConfig() {
        return java.util.Locale.getDefault();
    }

    /** The error texts of the app's context. */
    public final dagger.internal.Factory<app.errors3.ErrorMessageProvider> contractProvider = () -> new app.errors3.ErrorMessageProvider(selfRef.application);
    public final dagger.internal.Factory<ToastNotifier> toastNotifierProvider = () -> selfRef.systemMessageNotifier;

    /** The asset selector graph's stakes (app.di2.ConfigurationMembersInjector). */
    public app.wallet.balance.StakeManager createStakeManager() {
        return new app.wallet.balance.StakeManager();
    }

    public AppComponent(App application) {
        this.application = application;
        this.resourcesRepository = new app.gateway.WordListSource(application);
        this.resourcesRepositoryFactory = (dagger.internal.InstanceFactory<ResourcesRepository>) dagger.internal.InstanceFactory.create(resourcesRepository);
        this.googleAuthenticationGateway = new GoogleAuthenticationGateway(application);
        this.analytics = new Analytics(Collections.singleton(new FirebaseAnalyticsCallback(FirebaseAnalytics.getInstance(application))));
        this.analyticsTracker = (PriceAlertAnalyticsTracker) new app.di4.MiscDaoFactory(dagger.internal.InstanceFactory.create(analytics), 2).get();
        this.deviceGatewayProvider = DoubleCheck.<Provider<DeviceGateway>, DeviceGateway>provider(() -> new AppSettingsController(application))::get;
        this.appSettingsProvider = DoubleCheck.provider(() -> new AppSettings(application, deviceGatewayProvider.get(),
                new PermissionChecker(application), application.getSharedPreferences("app_mode", 0)));
        // The backend's client is made at the first tracking call, not when the app starts.
        this.pushService = new PushService(application,
                // The tracker comes from the first commit's app.di4.MultiDaoFactory (kind 4, over the API's factory).
                target -> ((StringSingleAdapter) new app.di4.MultiDaoFactory(
                        (dagger.internal.Factory<ValvoNorApi>) () -> retrofitProvider.get().create(ValvoNorApi.class), 4).get()).resolve(target),
                deviceGatewayProvider.get(), new PermissionChecker(application));
        // The first commit's provider builds it (app.di4.RoomDatabaseProvider, the application through app.di4.ContextProvider kind 0).
        this.applicationContextModule = new Holder(application, 0);
        this.appDatabaseProvider = DoubleCheck.provider(new RoomDatabaseProvider(ModuleMarker.INSTANCE,
                new ContextProvider(applicationContextModule, 0), KeystoreEncryptor::new,
                instance(new CredentialsTableMigration(application)), instance(new WalletTablesMigration(2, 3)),
                instance(new WalletSchemaMigration(3, 4)), instance(new TronSchemaMigration(application)),
                instance(new AssetStatusMigration(application)), instance(new AssetFamilyNameMigration(application)),
                instance(new Migration7To8(application)), instance(new Migration8To9(application)),
                instance(new EvmTransactionsMigration(9, 10)), instance(new AtmsTableMigration(10, 11)),
                instance(new RippleTablesMigration(application)), instance(new CryptoPresetDataMigration(12, 13)),
                instance(new BitcoinTablesMigration(13, 14)), instance(new FiatCurrenciesMigration(14, 15)),
                instance(new TonTablesMigration(application)), instance(new TronTransactionsMigration(16, 17)),
                instance(new CredentialBackupGoogleMigration(17, 18)), instance(new CredentialBackupResetMigration(18, 19)),
                instance(new BnbAndTonTokensMigration(application))));
        this.credentialGatewayProvider = DoubleCheck.provider(() -> {
            // The credentials DAO encrypts the secret columns with the Android keystore's key.
            AppDatabase.setKeystoreGateway(new KeystoreEncryptor());
            return new WalletRepository(appDatabaseProvider.get().getCredentialDao(), new CredentialMapper(),
                    application.getSharedPreferences("app_mode", 0));
        });
        this.fiatCurrencyGatewayProvider = DoubleCheck.provider(() -> new currency.FiatCurrencyGateway(
                appDatabaseProvider.get().getCredentialDao(), retrofitProvider.get().create(FiatCurrencyApi.class),
                appDatabaseProvider.get().getFiatCurrencyDao(), application.getSharedPreferences("app_mode", 0), new Gson()));
        this.priceGatewayProvider = DoubleCheck.<Provider<NotificationRepository>, NotificationRepository>provider(() -> new PriceGateway(retrofitProvider.get().create(RatesApi.class),
                appDatabaseProvider.get().getCoinUsdRateDao(), RateMapper.INSTANCE, appDatabaseProvider.get().getAssetDao(),
                fiatCurrencyGatewayProvider.get()))::get;
        this.assetsGatewayProvider = DoubleCheck.provider(() -> new AssetsDataGateway(retrofitProvider.get().create(AssetsApi.class),
                appDatabaseProvider.get().getAssetDao(), appDatabaseProvider.get().getCredentialDao(), new AppStorage(),
                application.getSharedPreferences("app_mode", 0)));
        this.bitcoinGatewayProvider = DoubleCheck.provider(new BitcoinWalletFactory(
                () -> retrofitProvider.get().create(XpubService.class), () -> appDatabaseProvider.get().getBtcWalletDao(),
                () -> appDatabaseProvider.get().getBitcoinTransactionDao(), () -> appDatabaseProvider.get().getCoinUsdRateDao(),
                () -> appDatabaseProvider.get().getCredentialDao(), () -> appDatabaseProvider.get().getAssetDao(),
                fiatCurrencyGatewayProvider, () -> retrofitProvider.get().create(BtcApi.class)));
        this.dogeGatewayProvider = DoubleCheck.provider(() -> {
            AppDatabase db = appDatabaseProvider.get();
            return new DogeGateway(retrofitProvider.get().create(BrareNix.class), db.getCredentialDao(), db.getDogeWalletDao(),
                    db.getDogeTransactionDao(), db.getCoinUsdRateDao(), db.getAssetDao(), fiatCurrencyGatewayProvider.get());
        });
        this.rippleGatewayProvider = DoubleCheck.provider(() -> {
            AppDatabase db = appDatabaseProvider.get();
            return new RippleDataGateway(db.getCredentialDao(), db.getAssetDao(), new AppStorage(), WalletMapper.INSTANCE,
                    db.getRippleWalletDao(), db.getCoinUsdRateDao(), retrofitProvider.get().create(XrpProxyApi.class),
                    new ObserveTransactionsState(), db.getRippleTransactionDao(), fiatCurrencyGatewayProvider.get());
        });
        this.solanaGatewayProvider = DoubleCheck.provider(() -> {
            AppDatabase db = appDatabaseProvider.get();
            return new SolanaDataGateway(db.getCredentialDao(), db.getSolanaWalletDao(), db.getAssetDao(), new AppStorage(),
                    db.getSolanaTransactionDao(), db.getCoinUsdRateDao(), retrofitProvider.get().create(SolanaApi.class),
                    TransactionMapper.INSTANCE, db.getSolanaTokenDao(), db.getSolanaTokenTransactionDao(), fiatCurrencyGatewayProvider.get());
        });
        this.dataStoreGatewayProvider = DoubleCheck.provider(
                () -> new app.gateway.DataStoreGateway(application.getSharedPreferences("app_mode", 0)));
        this.tronGatewayProvider = DoubleCheck.provider(new TronWalletProvider(new tx.Pair(),
                () -> appDatabaseProvider.get().getCredentialDao(), () -> appDatabaseProvider.get().getTronWalletDao(),
                () -> appDatabaseProvider.get().getAssetDao(), this::tronProxyApi, () -> appDatabaseProvider.get().getTronTransactionDao(),
                () -> appDatabaseProvider.get().getCoinUsdRateDao(), () -> appDatabaseProvider.get().getTrc20TokenDao(), AppStorage::new,
                () -> appDatabaseProvider.get().getTrc20TokenTransactionDao(), fiatCurrencyGatewayProvider,
                dataStoreGatewayProvider));
        this.litecoinGatewayProvider = DoubleCheck.provider(() -> {
            AppDatabase db = appDatabaseProvider.get();
            return new LtcDataGateway(retrofitProvider.get().create(LtcApi.class), db.getCredentialDao(), db.getLitecoinWalletDao(),
                    db.getLitecoinTransactionDao(), db.getCoinUsdRateDao(), fiatCurrencyGatewayProvider.get(), db.getAssetDao());
        });
        this.tonGatewayProvider = DoubleCheck.provider(() -> {
            AppDatabase db = appDatabaseProvider.get();
            return new TonDataGateway(db.getCredentialDao(), db.getTonWalletDao(), db.getTonTransactionDao(), db.getAssetDao(),
                    db.getCoinUsdRateDao(), new AppStorage(),
                    new app.network.RetrofitClient(okHttpClientProvider.get()).create(app.model.ton.TonProxyApi.class),
                    fiatCurrencyGatewayProvider.get(), db.getTonTokenDao());
        });
        this.cardanoGatewayProvider = DoubleCheck.provider(() -> {
            AppDatabase db = appDatabaseProvider.get();
            com.example.cardano.data.network.ApiErrorSource cardanoApi = retrofitProvider.get().create(com.example.cardano.data.network.ApiErrorSource.class);
            app.cardano.CardanoWalletClient cardanoClient = new app.cardano.CardanoWalletClient(db.getCredentialDao(), db.getAdaWalletDao(),
                    db.getAdaTransactionDao(), db.getCoinUsdRateDao(), cardanoApi, db.getCardanoTokenDao(), db.getCardanoTokenTransactionDao(),
                    db.getCardanoNftDao(), new app.wallet.dao.TokenDao((io.noone.androidwallet.data.database.AppDatabase_Impl) db),
                    db.getStakePoolDao(), new app.cardano.WalletMappers(), db.getAssetDao(), new coins.CardanoCoins(), fiatCurrencyGatewayProvider.get(),
                    new app.wallet.dao.CardanoNftTransactionDao(db));
            return new app.cardano.CardanoGateway(db.getCredentialDao(), db.getAdaWalletDao(), cardanoApi, db.getAssetDao(),
                    db.getCoinUsdRateDao(), new AppStorage(), fiatCurrencyGatewayProvider.get(), db.getAdaTransactionDao(),
                    db.getCardanoTokenDao(), cardanoClient);
        });
        this.bitcoinCashGatewayProvider = DoubleCheck.provider(() -> {
            AppDatabase db = appDatabaseProvider.get();
            return new BitcoinCashDataGateway(retrofitProvider.get().create(BitcoinCashApi.class), db.getCredentialDao(),
                    db.getBchWalletDao(), db.getBchTransactionDao(), db.getCoinUsdRateDao(), db.getAssetDao(), fiatCurrencyGatewayProvider.get());
        });
        this.renleLixGatewayProvider = DoubleCheck.provider(() -> {
            AppDatabase db = appDatabaseProvider.get();
            return new RenleLixDataGateway(retrofitProvider.get().create(RenleLixApi.class), db.getXdcWalletDao(),
                    db.getXdcTransactionDao(), db.getCredentialDao(), db.getCoinUsdRateDao(),
                    fiatCurrencyGatewayProvider.get());
        });
        this.evmGatewayProvider = DoubleCheck.provider(() -> {
            AppDatabase db = appDatabaseProvider.get();
            return new EvmDataGateway(retrofitProvider.get().create(EvmProxyApi.class), db.getEvmWalletDao(), db.getCredentialDao(),
                    db.getCoinUsdRateDao(), fiatCurrencyGatewayProvider.get(), db.getEvmErc20TokenDao(),
                    db.getEvmTokenTransactionDao(), db.getAssetDao(), db.getEvmTransactionDao(), db.getEvmInternalTransactionDao(),
                    retrofitProvider.get().create(app.api.evm.EvmTokenApi.class), db.getDefiExchangeTransactionDao());
        });
        // Before the sync manager, whose markets syncer reads it.
        // The first commit's market providers: the API from the Retrofit client, the gateway over it.
        this.marketGatewayProvider = (Provider) DoubleCheck.provider(new app.di4.MarketRepositoryProvider(null,
                new app.di4.MarketApiProvider(null, retrofitProvider), () -> appDatabaseProvider.get().getMarketDao(),
                () -> appDatabaseProvider.get().getCredentialDao(), () -> new app.mapper.MarketItemMapper(resourcesRepository), fiatCurrencyGatewayProvider));
        this.dataStoreProvider = DoubleCheck.provider(() -> {
            // The chains' syncs read the wallets' seeds through the credentials DAO.
            useKeystore();
            AssetsDataGateway assetsGateway = assetsGatewayProvider.get();
            // The first-commit Bitcoin-family sync use cases take the wallets' address lists and the backend's address gateway.
            app.wallet.balance.WalletDataSource walletAddresses = new app.wallet.balance.WalletDataSource(bitcoinGatewayProvider.get(),
                    cardanoGatewayProvider.get(), dogeGatewayProvider.get(), bitcoinCashGatewayProvider.get(), litecoinGatewayProvider.get(),
                    tronGatewayProvider.get());
            app.gateway.AddressGateway addressGateway = new app.gateway.AddressGateway(
                    retrofitProvider.get().create(app.wallet.api.WalletAddressApi.class), new app.address.mapper.AddressesMapper());
            // A wallet's failed sync is reported to the backend's alert relay, with the user's id and the wallet's family.
            TransactionRepository credentials = credentialGatewayProvider.get();
            app.analytics4.AnalyticsDependencies analyticsDependencies = (app.analytics4.AnalyticsDependencies) new app.analytics4.ComposedProvider(
                    () -> new app.wallet.sync.UserIdSource(new app.wallet.sync.WatchUserIdUseCase(credentials), credentials),
                    new app.analytics3.SwitchingProvider(() -> assetsGateway, 0),
                    () -> new app.rx.bridge.TokenRepositoryBridge(retrofitProvider.get().create(relay.AlertRelayApi.class))).get();
            return new SyncManager(Arrays.asList(
                    new RatesSyncer(new ExchangeRateSyncer(priceGatewayProvider.get())),
                    new FiatRatesSyncer(new FiatRatesStore(fiatCurrencyGatewayProvider.get())),
                    new AssetsSyncer((SyncAssetsUseCase) new app.erc20.send.UseCaseProviderFactory(
                            new app.di4.TokenDaoFactory(() -> assetsGateway), () -> assetsGateway, 2).get()),
                    new app.wallet.sync.MarketsSyncer(new app.wallet.sync.SyncMarketUseCase(marketGatewayProvider.get())),
                    new BtcWalletSyncer(new app.wallet.sync.SyncBtcWalletUseCase(bitcoinGatewayProvider.get(), bitcoinGatewayProvider.get(),
                            priceGatewayProvider.get(), walletAddresses, addressGateway, appDatabaseProvider.get().getCredentialDao(),
                            new currency3.PerAddressSyncMapper(bitcoinGatewayProvider.get()))),
                    new DogeWalletSyncer(new app.wallet.sync.SyncDogeWalletUseCase(dogeGatewayProvider.get(), priceGatewayProvider.get(),
                            addressGateway, walletAddresses, appDatabaseProvider.get().getCredentialDao())),
                    new RippleWalletSyncer((SyncGateways) new app.erc20.send.SwitchingSupplier(rippleGatewayProvider, priceGatewayProvider, 1).get()),
                    new SolanaWalletSyncer(new SyncSolanaTokenDeps(solanaGatewayProvider.get(), priceGatewayProvider.get())),
                    new TronWalletSyncer(new TronTransferUseCase(tronGatewayProvider.get(), priceGatewayProvider.get()),
                            new app.tron.TronWalletDeps(tronGatewayProvider.get(), priceGatewayProvider.get())),
                    new LtcWalletSyncer((app.wallet.litecoin.LtcDependencies) new app.wallet.litecoin.ScreenModelProvider(litecoinGatewayProvider,
                            priceGatewayProvider, () -> addressGateway, new app.wallet.balance.PresetRepositoryFactory(() -> bitcoinGatewayProvider.get(),
                            cardanoGatewayProvider, dogeGatewayProvider, bitcoinCashGatewayProvider, litecoinGatewayProvider,
                            () -> tronGatewayProvider.get()), () -> appDatabaseProvider.get().getCredentialDao()).get()),
                    new TonWalletSyncer((SyncTonWalletGateways) new app.erc20.send.SwitchingSupplier(tonGatewayProvider, priceGatewayProvider, 2).get(),
                            new TonTokenSyncer(tonGatewayProvider.get(), priceGatewayProvider.get())),
                    new app.cardano.CardanoWalletSyncer(cardanoGatewayProvider.get(), priceGatewayProvider.get()),
                    new BchWalletSyncer(new app.wallet.balance.SyncBchWalletDependencies(bitcoinCashGatewayProvider.get(),
                            priceGatewayProvider.get(), addressGateway, walletAddresses, appDatabaseProvider.get().getCredentialDao())),
                    new XdcWalletSyncer(new RenleLixPriceGateways(renleLixGatewayProvider.get(), priceGatewayProvider.get())),
                    new EvmWalletSyncer((PriceEvmDependencies) new app.erc20.send.UseCaseProviderFactory(
                            dagger.internal.InstanceFactory.create(evmGatewayProvider.get()), priceGatewayProvider).get()),
                    new app.btc.PushAddressesSyncer(bitcoinGatewayProvider.get(), litecoinGatewayProvider.get(),
                            bitcoinCashGatewayProvider.get(), dogeGatewayProvider.get(), walletAddresses, addressGateway,
                            appDatabaseProvider.get().getCredentialDao())), analyticsDependencies);
        });
        this.getAllWalletsUseCaseProvider = DoubleCheck.provider(() -> new GetAllWalletsUseCase(litecoinGatewayProvider.get(),
                dogeGatewayProvider.get(), evmGatewayProvider.get(), bitcoinCashGatewayProvider.get(), cardanoGatewayProvider.get(),
                rippleGatewayProvider.get(), tonGatewayProvider.get(), solanaGatewayProvider.get(), renleLixGatewayProvider.get(),
                bitcoinGatewayProvider.get(), tronGatewayProvider.get()));
        this.firebaseDataProviderProvider = DoubleCheck.provider(app.firebase.MessagingTokenProvider::new);
        this.sendLimitGatewayProvider = DoubleCheck.provider(() -> {
            AppDatabase db = appDatabaseProvider.get();
            return new app.gateway.GateLimitRepository(db.getLimitDao(), retrofitProvider.get().create(app.wallet.api2.WalletApi.class),
                    db.getCredentialDao(), db.getAssetDao(), db.getCoinUsdRateDao());
        });
        this.pushTokenGatewayProvider = DoubleCheck.provider(() -> new app.gateway.PushTokenRepository(
                retrofitProvider.get().create(app.api4.WalletTokenApi.class), appDatabaseProvider.get().getCredentialDao()));
        this.sendPushTokenUseCaseProvider = new app.push4.ServiceProvider(firebaseDataProviderProvider, pushTokenGatewayProvider,
                dataStoreGatewayProvider);
        this.profileRepositoryProvider = DoubleCheck.provider(new app.gateway.PriceAlertsProvider(
                new app.erc20.send.ProviderFactory(retrofitProvider, retrofitProvider, 1), credentialGatewayProvider,
                new di2.ProviderFactory(), fiatCurrencyGatewayProvider));
        this.balanceAlertGatewayProvider = DoubleCheck.provider(() -> {
            app.notification.NotificationMappers notificationMappers =
                    new app.notification.NotificationMappers(new notification.NotificationMapper(), new CryptoUtils());
            return new app.gateway.BalanceAlertDataGateway(retrofitProvider.get().create(wallet.alerts.api.WalletAlertApi.class),
                    assetsGatewayProvider.get(), credentialGatewayProvider.get(), notificationMappers,
                    new app.mapper.BalanceAlertMapper(notificationMappers), new quotes.QuoteEntityMapper(), fiatCurrencyGatewayProvider.get());
        });
        this.editBalanceAlertInteractorProvider = DoubleCheck.provider(
                () -> new app.domain.interactors.BalanceAlertState(balanceAlertGatewayProvider.get()));
        this.createBalanceAlertInteractorProvider = DoubleCheck.provider(
                () -> new app.domain.interactors.BalanceAlertHolder(balanceAlertGatewayProvider.get()));
        this.notificationSettingsStoreProvider = DoubleCheck.provider(() -> new app.gateway.NotificationSettingsStore(application));
        this.sdkComponentProvider = DoubleCheck.provider(() -> {
            AppDatabase db = appDatabaseProvider.get();
            Gson gson = new Gson();
            return new SocketInteractor(new UserAgentDescriptorProvider(new UserAgentInfo(NetworkModule.APP_NAME)).provideDescriptor().getUserAgent(),
                    "API_KEY_PLACEHOLDER", db.getCredentialDao(), new BalanceParser(gson), new NetworkMonitoring(application),
                    new GsonHolder(gson), new di3.ExchangeAssetsProvider(binaryfield.BinaryFieldOps.INSTANCE, () -> gson, db::getAssetDao, AppStorage::new).get(),
                    new AssetRepository(gson, db.getAssetDao(), new AppStorage()),
                    System.getProperty("wallet.socket.url", "https://api.wallet.example/"),
                    new di3.AssetsRepositoryProvider(binaryfield.BinaryFieldOps.INSTANCE, () -> gson, db::getAssetDao, AppStorage::new,
                            () -> resourcesRepository).get());
        });
        this.buyGatewayProvider = DoubleCheck.provider(() -> {
            useKeystore();
            AppDatabase db = appDatabaseProvider.get();
            // The first commit's buy-repository factory, with its asset mapper and exchange item mapper factories.
            return (app.countries.BuyRepository) new app.countries.ProviderFactory(
                    () -> retrofitProvider.get().create(app.payment.api.PayApi.class), db::getAssetDao, db::getCredentialDao,
                    new app.di4.DaoNFactory(AppStorage::new), db::getBuyTransactionDao,
                    new app.di4.ChainServicesFactory(AppStorage::new, 1)).get();
        });
        this.walletsRepositoryProvider = DoubleCheck.provider(() -> new WalletsDataRepository(dataStoreProvider.get(),
                assetsGatewayProvider.get(), cardanoGatewayProvider.get(), dogeGatewayProvider.get(), litecoinGatewayProvider.get(),
                renleLixGatewayProvider.get(), bitcoinCashGatewayProvider.get(), evmGatewayProvider.get(), tronGatewayProvider.get(),
                solanaGatewayProvider.get(), appDatabaseProvider.get().getWalletDao(), rippleGatewayProvider.get(),
                tonGatewayProvider.get(), bitcoinGatewayProvider.get()));
        this.backupManagerProvider = DoubleCheck.provider(new backup.drive.BackupStorageDataGatewayProvider(
                () -> new backup.drive.SaltStorageDataGateway(retrofitProvider.get().create(backup.drive.SaltStorageApi.class)),
                () -> appDatabaseProvider.get().getCredentialDao(), () -> googleAuthenticationGateway,
                // The Drive gateway from the first commit's factories.AppFactory (its default kind, over the application module).
                new factories.AppFactory(new factories.EvmDataGateway(applicationContextModule), 2)));
        this.logoutUseCaseProvider = () -> new app.domain.login.LogoutFromBackupAlertUseCase(credentialGatewayProvider.get(),
                dogeGatewayProvider.get(), cardanoGatewayProvider.get(), litecoinGatewayProvider.get(), bitcoinCashGatewayProvider.get(),
                renleLixGatewayProvider.get(), notificationSettingsStoreProvider.get(), assetsGatewayProvider.get(), dataStoreGatewayProvider.get(),
                new app.domain.interactors.DataStoreDependencies(dataStoreGatewayProvider.get()), evmGatewayProvider.get(), tronGatewayProvider.get(),
                solanaGatewayProvider.get(), profileRepositoryProvider.get(), balanceAlertGatewayProvider.get(),
                new app.gateway.NotificationGateway(retrofitProvider.get().create(wallet.notifications.WalletNotificationsApi.class),
                        credentialGatewayProvider.get(), new notification.mapper.MetaDataMapperHolder(new app.di2.CryptoUtils(),
                        new notification.mapper.NotificationMapperHolder(new notification.NotificationMapper(), new app.di2.CryptoUtils()))),
                sdkComponentProvider.get(),
                new app.gateway.ConfigRepository(retrofitProvider.get().create(app.wallet.api2.WalletApi.class), appDatabaseProvider.get().getCredentialDao()),
                rippleGatewayProvider.get(), tonGatewayProvider.get(), new dapp.DappStorage(application),
                backupManagerProvider.get(), bitcoinGatewayProvider.get());
        this.fetchConfigStateProvider = DoubleCheck.provider(app.provider.FetchConfigStateProvider::new);
        this.configTriggerProvider = DoubleCheck.provider(() -> new app.wallet.sync.SendConfigUseCase(getAllWalletsUseCaseProvider.get(),
                new app.currency.holders.FiatCurrencyHolder(fiatCurrencyGatewayProvider.get()),
                new app.wallet.sync.UserIdSource(new app.wallet.sync.WatchUserIdUseCase(credentialGatewayProvider.get()), credentialGatewayProvider.get()),
                new app.gateway.ConfigRepository(retrofitProvider.get().create(app.wallet.api2.WalletApi.class), appDatabaseProvider.get().getCredentialDao()),
                sendLimitGatewayProvider.get(), notificationSettingsStoreProvider.get()));
        this.txViewModelMapper = app.history.HistoryComponentKt.txViewModelMapper(this);
    }

    /** A migration as the database provider takes it (Dagger's InstanceFactory). */
    @SuppressWarnings("unchecked")
    private static <T> InstanceFactory<T> instance(T value) {
        return (InstanceFactory<T>) InstanceFactory.create(value);
    }

    /** The credentials DAO encrypts the secret columns with the Android keystore's key: set, unless it is, before the first credential read. */
    private static void useKeystore() {
        try {
            AppDatabase.getKeystoreGateway();
        } catch (UninitializedPropertyAccessException notSet) {
            AppDatabase.setKeystoreGateway(new KeystoreEncryptor());
        }
    }

    /** The Tron proxy API: its models are kotlinx-serialization classes (their BigIntegers read by BigIntegerAdapter). */
    private TronProxyApi tronProxyApi() {
        Json json = JsonKt.Json(Json.Default, builder -> {
            builder.setIgnoreUnknownKeys(true);
            builder.setSerializersModule(SerializersModuleBuildersKt.serializersModuleOf(
                    JvmClassMappingKt.getKotlinClass(BigInteger.class), BigIntegerAdapter.INSTANCE));
            return Unit.INSTANCE;
        });
        return new Retrofit.Builder().baseUrl(NetworkModule.walletBaseUrl()).client(okHttpClientProvider.get())
                .addConverterFactory(KotlinSerializationConverterFactory.create(json, MediaType.get("application/json; charset=UTF8")))
                .build().create(TronProxyApi.class);
    }

    /** A builder of the main screen's component: app.navigation.ComponentProvider sets its navigator holder and builds MainComponent over this graph. */
    public WalletLookupMapper walletLookupMapper() {
        WalletLookupMapper builder = new WalletLookupMapper(1, this, null);
        builder.owner = this;
        return builder;
    }

    /** The login screen's analytics (the create/restore wallet events). */
    public SettingsAnalytics getLoginRepository() {
        return new SettingsAnalytics(analyticsTracker);
    }

    /** Google sign-in for the Drive backups (the login screen's restore from Google). */
    public BackupUiController getGoogleSignInUseCase() {
        return googleAuthenticationGateway;
    }

    /** Builds the rows of the backup list (the login screen's Google Drive restore). */
    public BackupItemsFactory getGoogleDriveManager() {
        return new BackupItemsFactory(resourcesRepository);
    }

    /** The settings the login screen reports as analytics properties. */
    public AppSettings getLoginUseCase() {
        return appSettingsProvider.get();
    }

    /** Opens the signed-in account's Drive and lists its wallet backups (the login's restore path). */
    public InitializeBackupsUseCase getAuthTokenStore() {
        return new InitializeBackupsUseCase(backupManagerProvider.get());
    }

    /** A new history row mapper for each transaction preview (app.di2.HandlerModule). */
    public app.transactions.ui.TxViewModelMapper createPoolManager() {
        return app.history.HistoryComponentKt.txViewModelMapper(this);
    }

    /** The support e-mail of the transaction preview (its support link). */
    public app.wallet.sync.SupportEmailProvider createSignerHelper() {
        return new app.wallet.sync.SupportEmailProvider(resourcesRepository,
                new app.email.EmailProvider(resourcesRepository, java.util.Collections.emptyMap()));
    }

    /** The transaction preview's dialog texts, over the stored credentials. */
    public app.text.DialogTextProvider createWalletFactory() {
        return new app.text.DialogTextProvider(resourcesRepository, credentialGatewayProvider.get());
    }

    /** A wallet's receive address on each chain (the transaction preview's share text). */
    public app.wallet.balance.ReceiveAddressUseCase createBalanceProvider() {
        return io.noone.androidwallet.ui.receive.ReceiveComponentKt.receiveAddressUseCase(this);
    }

    /** The backend's block explorer gateway (a previewed transaction's explorer addresses). */
    public app.api3.TokenRepository createExplorerGateway() {
        return (app.api3.TokenRepository) new app.gateway.ModuleProvider(
                (dagger.internal.Factory<blockexplorer.BlockExplorerApi>) () -> retrofitProvider.get().create(blockexplorer.BlockExplorerApi.class), 0).get();
    }

    /** The selected fiat currency's settings (the about and send screens' graphs read them). */
    public FiatCurrencyGateway currencySettings() {
        return fiatCurrencyGatewayProvider.get();
    }

    @Override
    protected ResourcesRepository resourcesRepository() {
        return resourcesRepository;
    }

    /**
     * The activity filter parameter screen's session graph (app.brarenia.LazyProvider kind 2): its data graph holds the
     * history's filter state, which the History tab and the filter screens share; its core graph is this root.
     */
    public CompositeFunction getSessionManager() {
        return new CompositeFunction(new DataComponent(() -> activityfilter.ActivityFilterInteractorKt.activityFilterInteractor(this)), this);
    }

    /** Builds the activity filter screen's component from this graph (app.media.ControllerProvider kind 5). */
    public activityfilter.ActivityFilterComponent.Builder activityFilterComponentBuilder() {
        return new activityfilter.ActivityFilterComponent.Builder(this);
    }

    /** The transaction notifications screen's injector (app.navigation.FragmentProvider's last kind builds it over this graph). */
    public StoreMembersInjector transactionNotificationsComponent() {
        return (StoreMembersInjector) new app.navigation.FragmentProvider(2).invoke();
    }

    /** Builds a send confirmation's component from this graph (app.media.DependencyProvider kind 3). */
    public ui.send.confirm.SendConfirmComponent.Builder sendConfirmBuilder() {
        return new ui.send.confirm.SendConfirmComponent.Builder(this);
    }

    /** A subcomponent builder over this graph (app.di11.ProviderFactory seeds it and builds the statistics graph). */
    public SubcomponentBuilder createNotifier() {
        return new SubcomponentBuilder(this);
    }
}
