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
import app.balance.DataStoreGateway;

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
public final class ViewModelFactory implements ro.a_2 {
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
                return bo.C_2.a;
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
                J8.c_2<DataStoreGateway> dataStoreGatewayProvider = impl.dataStoreGatewayProvider;
                // Derived providers wrap shared ones; the 3 and 2 arguments select variants inside
                // those factories.
                ProviderFactory providerFactory = new ProviderFactory(dataStoreGatewayProvider, 3);
                ApiModule apiModule = impl.apiModule;
                ApiServiceFactory apiServiceFactory = new ApiServiceFactory(apiModule, 2);
                J8.c_2<ProfileRepository> profileRepositoryProvider = impl.profileRepositoryProvider;
                J8.c_2<DogeGateway> dogeGatewayProvider = impl.dogeGatewayProvider;
                J8.c_2<RippleGateway> rippleGatewayProvider = impl.rippleGatewayProvider;
                J8.c_2<TronGateway> tronGatewayProvider = impl.tronGatewayProvider;
                J8.c_2<BitcoinCashGateway> bitcoinCashGatewayProvider = impl.bitcoinCashGatewayProvider;
                J8.c_2<RenleLixGateway> renleLixGatewayProvider = impl.renleLixGatewayProvider;
                J8.c_2<CacheRepository> cacheRepositoryProvider = impl.cacheRepositoryProvider;
                J8.c_2<BalanceRepository> balanceRepositoryProvider = impl.balanceRepositoryProvider;
                J8.c_2<WalletDao> walletDaoProvider = impl.walletDaoProvider;
                J8.c_2<WalletDataSource> walletDataSourceProvider = impl.walletDataSourceProvider;
                J8.c_2<LoginUseCase> loginUseCaseProvider = impl.loginUseCaseProvider;
                J8.c_2<PreferencesStore> preferencesStoreProvider = impl.preferencesStoreProvider;
                J8.c_2<PaymentRepository> paymentRepositoryProvider = impl.paymentRepositoryProvider;
                J8.c_2<SessionRepository> sessionRepositoryProvider = impl.sessionRepositoryProvider;
                J8.c_2<PushTokenRegistrar> pushTokenRegistrarProvider = impl.pushTokenRegistrarProvider;
                J8.c_2<TransactionRepository> transactionRepositoryProvider = impl.transactionRepositoryProvider;
                J8.c_2<ApiClient> apiClientProvider = impl.apiClientProvider;
                J8.c_2<SdkComponent> sdkComponentProvider = impl.sdkComponentProvider;
                J8.c_2<BackupManager> backupManagerProvider = impl.backupManagerProvider;
                J8.c_2<BitcoinGateway> bitcoinGatewayProvider = impl.bitcoinGatewayProvider;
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
                J8.c_2<PushTokenCleaner> pushTokenCleanerProvider = impl.pushTokenCleanerProvider;
                J8.c_2<BackupUiController> backupUiControllerProvider = impl.backupUiControllerProvider;
                // J8.a_2.a wraps the factory so the view model provider is reused within this
                // component.
                screenComponent.viewModelProvider = J8.a_2.a(new ScreenViewModelFactory(module, interactorFactory,
                        pushTokenCleanerProvider, dataStoreGatewayProvider, backupUiControllerProvider));
                return screenComponent;
            }
            default:
                // Any other type gives a single loading row, used as a placeholder list.
                return new ItemsWrapper(CollectionUtils.wrapSingleton(LoadingRow.INSTANCE));
        }
    }
}
