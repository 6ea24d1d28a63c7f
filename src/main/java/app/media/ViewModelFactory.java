package app.media;

import io.noone.androidwallet.App;

import actions.BuyFragment;

import app.api2.ApiClient;

import app.api3.CacheRepository;
import app.api3.PaymentRepository;
import app.api3.PreferencesStore;
import app.api3.ProfileRepository;
import app.api3.SessionRepository;
import app.api3.TransactionRepository;

import app.balance.BalanceRepository;
import app.gateway.DataStoreGateway;

import app.bitcoin.BitcoinGateway;

import app.bitcoincash.BitcoinCashGateway;

import app.transaction3.WalletDao;

import app.di.AppComponentImpl;
import app.di.ScreenComponentImpl;

import app.doge.DogeGateway;

import app.domain.login.LoginUseCase;

import app.interactors.WalletInteractorFactory;

import app.items.ItemsWrapper;

import app.modules.ViewModelModule;

import app.network.ApiModule;
import app.network.ApiServiceFactory;

import app.push4.PushTokenRegistrar;
import app.push.di.PushTokenCleaner;

import ripple.RippleGateway;

import app.rows.LoadingRow;

import app.screen.ScreenViewModelFactory;

import app.sdk.component.SdkComponent;

import app.shimmer.CollectionUtils;

import app.transactions2.TronGateway;

import app.wallet.mapping.ProviderFactory;

import wallet.data2.WalletDataSource;

import app.renlelix.RenleLixGateway;

import backup.BackupManager;
import backup.BackupUiController;

/**
 * One factory class produces several values; the type code decides which one invoke builds.
 */
public final class ViewModelFactory implements kotlin.jvm.functions.Function0 {
    public final int type;

    public ViewModelFactory(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        // Each case returns a different type, so callers must cast to the type matching the code
        // they passed.
        switch (this.type) {
            case 0:
                return kotlin.Unit.INSTANCE;
            case 1: {
                BuyFragment.Companion companion = BuyFragment.companion;
                // This value is a resource id for the buy screen, not a count.
                return 2131231118;
            }
            // Builds a new ScreenComponentImpl on every call, wired from the shared application
            // component.
            case 2: {
                AppComponentImpl appComponent = App.appComponent;
                AppComponentImpl component = App.Companion.getComponent();
                ViewModelModule module = new ViewModelModule();
                ScreenComponentImpl screenComponent = new ScreenComponentImpl();
                AppComponentImpl impl = component.appComponentImpl;
                javax.inject.Provider<DataStoreGateway> dataStoreGatewayProvider = impl.dataStoreGatewayProvider;
                // Derived providers wrap shared ones; the 3 and 2 arguments select variants inside
                // those factories.
                ProviderFactory providerFactory = new ProviderFactory(dataStoreGatewayProvider, 3);
                ApiModule apiModule = impl.apiModule;
                ApiServiceFactory apiServiceFactory = new ApiServiceFactory(apiModule, 2);
                javax.inject.Provider<ProfileRepository> profileRepositoryProvider = impl.profileRepositoryProvider;
                javax.inject.Provider<DogeGateway> dogeGatewayProvider = impl.dogeGatewayProvider;
                javax.inject.Provider<RippleGateway> rippleGatewayProvider = impl.rippleGatewayProvider;
                javax.inject.Provider<TronGateway> tronGatewayProvider = impl.tronGatewayProvider;
                javax.inject.Provider<BitcoinCashGateway> bitcoinCashGatewayProvider = impl.bitcoinCashGatewayProvider;
                javax.inject.Provider<RenleLixGateway> renleLixGatewayProvider = impl.renleLixGatewayProvider;
                javax.inject.Provider<CacheRepository> cacheRepositoryProvider = impl.cacheRepositoryProvider;
                javax.inject.Provider<BalanceRepository> balanceRepositoryProvider = impl.balanceRepositoryProvider;
                javax.inject.Provider<WalletDao> walletDaoProvider = impl.walletDaoProvider;
                javax.inject.Provider<WalletDataSource> walletDataSourceProvider = impl.walletDataSourceProvider;
                javax.inject.Provider<LoginUseCase> loginUseCaseProvider = impl.loginUseCaseProvider;
                javax.inject.Provider<PreferencesStore> preferencesStoreProvider = impl.preferencesStoreProvider;
                javax.inject.Provider<PaymentRepository> paymentRepositoryProvider = impl.paymentRepositoryProvider;
                javax.inject.Provider<SessionRepository> sessionRepositoryProvider = impl.sessionRepositoryProvider;
                javax.inject.Provider<PushTokenRegistrar> pushTokenRegistrarProvider = impl.pushTokenRegistrarProvider;
                javax.inject.Provider<TransactionRepository> transactionRepositoryProvider = impl.transactionRepositoryProvider;
                javax.inject.Provider<ApiClient> apiClientProvider = impl.apiClientProvider;
                javax.inject.Provider<SdkComponent> sdkComponentProvider = impl.sdkComponentProvider;
                javax.inject.Provider<BackupManager> backupManagerProvider = impl.backupManagerProvider;
                javax.inject.Provider<BitcoinGateway> bitcoinGatewayProvider = impl.bitcoinGatewayProvider;
                // Argument order must match the WalletInteractorFactory constructor exactly; many
                // arguments share the provider type, so a swap may compile yet inject the wrong
                // dependency.
                WalletInteractorFactory interactorFactory = new WalletInteractorFactory(profileRepositoryProvider,
                        dogeGatewayProvider, rippleGatewayProvider, tronGatewayProvider, bitcoinCashGatewayProvider,
                        renleLixGatewayProvider, cacheRepositoryProvider, balanceRepositoryProvider,
                        dataStoreGatewayProvider, providerFactory, walletDaoProvider, walletDataSourceProvider,
                        loginUseCaseProvider, preferencesStoreProvider, paymentRepositoryProvider,
                        sessionRepositoryProvider, pushTokenRegistrarProvider, transactionRepositoryProvider,
                        apiClientProvider, sdkComponentProvider, apiServiceFactory, backupManagerProvider,
                        bitcoinGatewayProvider);
                javax.inject.Provider<PushTokenCleaner> pushTokenCleanerProvider = impl.pushTokenCleanerProvider;
                javax.inject.Provider<BackupUiController> backupUiControllerProvider = impl.backupUiControllerProvider;
                // J8.a_2.a wraps the factory so the view model provider is reused within this
                // component.
                screenComponent.viewModelProvider = dagger.internal.DoubleCheck.provider(new ScreenViewModelFactory(module, interactorFactory,
                        pushTokenCleanerProvider, dataStoreGatewayProvider, backupUiControllerProvider));
                return screenComponent;
            }
            default:
                // Any other type gives a single loading row, used as a placeholder list.
                return new ItemsWrapper(CollectionUtils.wrapSingleton(LoadingRow.INSTANCE));
        }
    }
}
