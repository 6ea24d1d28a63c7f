/*
 * Zero-argument Kotlin function keyed by type. Type 0 returns Unit, type 1 returns the fixed
 * integer 2131231118, and any value above 2 or below 0 returns an ItemsWrapper holding one
 * LoadingItemModel.Companion. Type 2 assembles a LogoutMembersInjector: it pulls providers off the
 * application component, builds a login ServiceFactory from them, wraps a ScreenViewModelFactory
 * in a DoubleCheck provider, and attaches that provider to the injector's logoutPmProvider before
 * returning the injector.
 */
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
import app.di2.LogoutMembersInjector;

import doge.gateway.DogeGateway;

import app.domain.login.ServiceFactory;

import app.cardano.CardanoGateway;

import app.items.ItemsWrapper;

import app.modules.ViewModelModule;

import app.di4.DaoFFactory;
import dagger.internal.Factory;

import app.push4.PushTokenRegistrar;
import app.litecoin.data.LtcDataGateway;

import ripple.RippleGateway;

import app.list.LoadingItemModel;

import app.screen.ScreenViewModelFactory;

import app.sdk.component.SdkComponent;

import app.shimmer.CollectionUtils;

import app.transactions2.TronGateway;

import app.wallet.mapping.ProviderFactory;

import wallet.data2.WalletDataSource;

import renlelix.domain.RenleLixGateway;

import backup.BackupManager;
import backup.BackupUiController;

public final class ViewModelFactory implements kotlin.jvm.functions.Function0 {
    public final int type;

    public ViewModelFactory(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return kotlin.Unit.INSTANCE;
            case 1: {
                BuyFragment.Companion companion = BuyFragment.companion;
                return 2131231118;
            }
            case 2: {
                // The component is fetched on each call, so every invocation builds a fresh graph
                // of factories around the current application component.
                AppComponentImpl appComponent = App.appComponent;
                AppComponentImpl component = App.Companion.getComponent();
                ViewModelModule module = new ViewModelModule();
                LogoutMembersInjector screenComponent = new LogoutMembersInjector();
                // Every provider below is read from impl, the appComponentImpl field of the
                // fetched component, not from the component itself.
                AppComponentImpl impl = component.appComponentImpl;
                // This one data-store provider feeds ProviderFactory, the login ServiceFactory and
                // ScreenViewModelFactory.
                javax.inject.Provider<DataStoreGateway> dataStoreGatewayProvider = impl.dataStoreGatewayProvider;
                ProviderFactory providerFactory = new ProviderFactory(dataStoreGatewayProvider, 3);
                // This lambda reads impl.application each time get() is called, rather than
                // capturing its value now.
                Factory<App> apiModule = () -> impl.application;
                DaoFFactory apiServiceFactory = new DaoFFactory(apiModule, 2);
                javax.inject.Provider<ProfileRepository> profileRepositoryProvider = impl.profileRepositoryProvider;
                javax.inject.Provider<DogeGateway> dogeGatewayProvider = impl.dogeGatewayProvider;
                javax.inject.Provider<RippleGateway> rippleGatewayProvider = impl.rippleGatewayProvider;
                // Unlike the direct field copies around it, this lambda reads
                // impl.tronGatewayProvider on every get(), so it follows later changes to that
                // field.
                javax.inject.Provider<TronGateway> tronGatewayProvider = () -> impl.tronGatewayProvider.get();
                javax.inject.Provider<BitcoinCashGateway> bitcoinCashGatewayProvider = impl.bitcoinCashGatewayProvider;
                javax.inject.Provider<RenleLixGateway> renleLixGatewayProvider = impl.renleLixGatewayProvider;
                javax.inject.Provider<CacheRepository> cacheRepositoryProvider = impl.cacheRepositoryProvider;
                // The balance repository provider comes from the field named walletProvider.
                javax.inject.Provider<BalanceRepository> balanceRepositoryProvider = impl.walletProvider;
                javax.inject.Provider<app.evm.data.EvmDataGateway> evmGatewayProvider = impl.evmGatewayProvider;
                javax.inject.Provider<WalletDataSource> walletDataSourceProvider = impl.walletDataSourceProvider;
                javax.inject.Provider<LtcDataGateway> litecoinGatewayProvider = impl.litecoinGatewayProvider;
                javax.inject.Provider<PreferencesStore> preferencesStoreProvider = impl.preferencesStoreProvider;
                javax.inject.Provider<PaymentRepository> paymentRepositoryProvider = impl.paymentRepositoryProvider;
                javax.inject.Provider<SessionRepository> sessionRepositoryProvider = impl.sessionRepositoryProvider;
                javax.inject.Provider<PushTokenRegistrar> pushTokenRegistrarProvider = impl.pushTokenRegistrarProvider;
                javax.inject.Provider<TransactionRepository> transactionRepositoryProvider = impl.transactionRepositoryProvider;
                javax.inject.Provider<CardanoGateway> cardanoGatewayProvider = impl.cardanoGatewayProvider;
                javax.inject.Provider<SdkComponent> sdkComponentProvider = impl.sdkComponentProvider;
                javax.inject.Provider<BackupManager> backupManagerProvider = impl.backupManagerProvider;
                // Same deferred read as the Tron provider, this time of
                // impl.bitcoinGatewayProvider.
                javax.inject.Provider<app.bitcoin.BitcoinGateway2> bitcoinGatewayProvider = () -> impl.bitcoinGatewayProvider.get();
                // ServiceFactory here is the imported app.domain.login.ServiceFactory, because a
                // single-type import shadows the app.media class of the same name. Its 23
                // arguments are positional, and their order must match its constructor.
                ServiceFactory interactorFactory = new ServiceFactory(transactionRepositoryProvider,
                        dogeGatewayProvider, cardanoGatewayProvider, litecoinGatewayProvider, bitcoinCashGatewayProvider,
                        renleLixGatewayProvider, preferencesStoreProvider, balanceRepositoryProvider,
                        dataStoreGatewayProvider, providerFactory, evmGatewayProvider, tronGatewayProvider,
                        impl.solanaGatewayProvider, profileRepositoryProvider, sessionRepositoryProvider,
                        cacheRepositoryProvider, sdkComponentProvider, paymentRepositoryProvider,
                        rippleGatewayProvider, walletDataSourceProvider, apiServiceFactory, backupManagerProvider,
                        bitcoinGatewayProvider);
                // This is the same provider reference as pushTokenRegistrarProvider, passed under
                // a second name.
                javax.inject.Provider<PushTokenRegistrar> pushTokenCleanerProvider = pushTokenRegistrarProvider;
                javax.inject.Provider<BackupUiController> backupUiControllerProvider = impl.backupUiControllerProvider;
                // DoubleCheck.provider creates the LogoutPm lazily on the first get() and returns
                // that same instance afterwards. A new DoubleCheck per invocation gives each
                // returned injector its own LogoutPm.
                javax.inject.Provider<app.logout.LogoutPm> logoutPm = dagger.internal.DoubleCheck.provider(new ScreenViewModelFactory(module, interactorFactory,
                        pushTokenCleanerProvider, dataStoreGatewayProvider, backupUiControllerProvider));
                // The method reference binds to this DoubleCheck, so every call through
                // logoutPmProvider shares its cached LogoutPm.
                screenComponent.logoutPmProvider = logoutPm::get;
                return screenComponent;
            }
            default:
                // Reached by every type other than 0, 1 and 2, negatives included.
                return new ItemsWrapper(CollectionUtils.wrapSingleton(LoadingItemModel.Companion));
        }
    }
}
