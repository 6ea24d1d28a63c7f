package app.di;

import app.api3.PaymentRepository;
import app.api3.PreferencesStore;
import app.api3.TransactionRepository;
import app.push4.PushTokenRegistrar;
import backup.BackupUiController;
import io.noone.androidwallet.App;
import javax.inject.Provider;
import wallet.data2.WalletDataSource;

/**
 * The root component (app.di2.AppComponent) under the name the first commit's Java graph factories read it by
 * (app.media.ViewModelFactory): App builds the root as this class, and these are the root's bindings under the
 * names those factories read them by.
 */
public class AppComponentImpl extends app.di2.AppComponent {
    /** The reference the graph factories read the root's bindings from. */
    public final AppComponentImpl appComponentImpl = this;
    /** The stored credentials (the backend user id). */
    public final Provider<TransactionRepository> transactionRepositoryProvider = () -> credentialGatewayProvider.get();
    /** The notification settings store. */
    public final Provider<PreferencesStore> preferencesStoreProvider = () -> notificationSettingsStoreProvider.get();
    /** The backend's wallet config: deleting the user's wallet there on logout. */
    public final Provider<PaymentRepository> paymentRepositoryProvider = () -> new app.gateway.ConfigRepository(
            retrofitProvider.get().create(app.wallet.api2.WalletApi.class), appDatabaseProvider.get().getCredentialDao());
    /** The TON gateway. */
    public final Provider<WalletDataSource> walletDataSourceProvider = () -> tonGatewayProvider.get();
    /** The push token's registration at the backend (and its removal on logout). */
    @SuppressWarnings("unchecked")
    public final Provider<PushTokenRegistrar> pushTokenRegistrarProvider = (Provider<PushTokenRegistrar>) (Provider<?>)
            new app.push4.TaskProvider(pushTokenGatewayProvider, firebaseDataProviderProvider, dataStoreGatewayProvider);
    /** The Google sign-in of the Drive backups. */
    public final Provider<BackupUiController> backupUiControllerProvider = () -> googleAuthenticationGateway;

    /** The token store and the price gateway, as the wallet graph takes them (app.media.ViewModelFactoryAction). */
    public final app.wallet.balance.TokensFactory tokensFactory = new app.wallet.balance.TokensFactory(tokenRepository);
    public final app.wallet.balance.PricesFactory pricesFactory = new app.wallet.balance.PricesFactory(priceService);

    /** The root's bindings under the names and in the meaning the backup check's graph reads them (app.backup2.ScreenModelProvider). */
    public final BackupConfirmBindings backupConfirmBindings = new BackupConfirmBindings(this);

    public AppComponentImpl(App application) {
        super(application);
    }

    /**
     * The root's bindings as app.backup2.ScreenModelProvider reads them: the names are those of its Java graph, each the binding
     * its place in app.domain.login.ServiceFactory and app.wallet.screen.ScreenProvider takes (the root's own fields of these
     * names, where it holds them, are the same gateways; networkCache, walletStore, balanceRepository and messageProvider name
     * other bindings here than the root's fields of those names).
     */
    @SuppressWarnings("rawtypes")
    public static final class BackupConfirmBindings {
        public final Provider networkCache;
        public final Provider walletStore;
        public final Provider balanceRepository;
        public final app.di4.AppModule contextHolder;
        public final Provider assetStore;
        public final Provider accountStore;
        public final Provider priceCache;
        public final Provider transactionCache;
        public final Provider balanceCache;
        public final Provider ledgerClient;
        public final Provider walletProvider;
        public final Provider tokenCache;
        public final Provider nftCache;
        public final Provider dappBrowserProvider;
        public final Provider messageProvider;
        public final Provider settingsStore;
        public final Provider userProfileCache;
        public final Provider syncProvider;
        public final Provider ledgerFetcher;
        public final Provider dexCache;
        public final Provider swapCache;
        public final Provider backupManager;
        public final Provider secretStore;
        public final Provider priceProvider;
        public final Provider<BackupUiController> cardanoKeyProvider;

        BackupConfirmBindings(AppComponentImpl root) {
            networkCache = root.analyticsTrackerProvider;
            walletStore = root.transactionRepositoryProvider;
            balanceRepository = root.dataStoreGatewayProvider;
            contextHolder = new app.di4.AppModule(root.application);
            assetStore = root.assetStore;
            accountStore = root.accountStore;
            priceCache = root.priceCache;
            transactionCache = root.transactionCache;
            balanceCache = root.balanceCache;
            ledgerClient = root.ledgerClient;
            walletProvider = root.walletProvider;
            tokenCache = root.tokenCache;
            nftCache = root.nftCache;
            dappBrowserProvider = root.dappBrowserProvider;
            messageProvider = root.profileRepositoryProvider;
            settingsStore = root.sessionRepositoryProvider;
            userProfileCache = root.userProfileCache;
            syncProvider = root.syncProvider;
            ledgerFetcher = root.paymentRepositoryProvider;
            dexCache = root.dexCache;
            swapCache = root.swapCache;
            backupManager = root.backupManagerProvider;
            secretStore = root.secretStore;
            priceProvider = root.pushTokenRegistrarProvider;
            cardanoKeyProvider = root.backupUiControllerProvider;
        }
    }
}
