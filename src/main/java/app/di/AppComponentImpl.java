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

    public AppComponentImpl(App application) {
        super(application);
    }
}
