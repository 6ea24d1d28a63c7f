package app.domain.login;

import doge.DogeGateway;

import app.api2.ApiClient;

import bitcoincash.BitcoinCashGateway;

import renlelix.RenleLixGateway;

import gateway.BalanceRepository;

import gateway.DataStoreGateway;

import app.api3.TransactionRepository;

import app.api3.PreferencesStore;

import app.api3.ProfileRepository;

import app.api3.SessionRepository;

import app.api3.CacheRepository;

import app.api3.PaymentRepository;

import app.wallet2.WalletRepository;

import app.transaction3.WalletDao;

import app.transactions2.TronGateway;

import app.sdk.component.SdkComponent;

import ripple.RippleGateway;

import wallet.data2.WalletDataSource;

import dapp.DappStorage;

import backup.BackupManager;

import gateway.BitcoinGateway2;

import app.di4.DaoFFactory;

import app.wallet.mapping.ProviderFactory;

import app.domain.interactors.DataStoreDependencies;

/**
 * Provider for LogoutFromBackupAlertUseCase. Each get() builds a new use case and calls get() on
 * all 23 providers.
 */
public final class ServiceFactory implements J8.c_2 {
    public final Xn.a_2<BalanceRepository> balanceAlertGatewayProvider;
    public final Xn.a_2<WalletDao> cacheGatewayProvider;
    public final Xn.a_2<TransactionRepository> configProvider;
    public final Xn.a_2<app.transaction4.SessionRepository> databaseGatewayProvider;
    public final Xn.a_2<DogeGateway> dogeGatewayProvider;
    public final Xn.a_2<TronGateway> ethereumGatewayProvider;
    public final Xn.a_2<SessionRepository> notificationsGatewayProvider;
    public final Xn.a_2<PaymentRepository> paymentsGatewayProvider;
    /**
     * Raw factory; its result is cast to DataStoreDependencies in get().
     */
    public final ProviderFactory priceAlertsGatewayProvider;
    public final Xn.a_2<WalletRepository> pricesGatewayProvider;
    public final Xn.a_2<CacheRepository> queryGatewayProvider;
    public final Xn.a_2<BitcoinCashGateway> quotesGatewayProvider;
    public final Xn.a_2<DataStoreGateway> sessionGatewayProvider;
    public final Xn.a_2<ApiClient> settingsGatewayProvider;
    public final Xn.a_2<PreferencesStore> symbolsGatewayProvider;
    public final Xn.a_2<BackupManager> topUpGatewayProvider;
    public final Xn.a_2<ProfileRepository> transactionApiProvider;
    public final Xn.a_2<RippleGateway> transactionsProvider;
    public final Xn.a_2<WalletDataSource> valueStoreProvider;
    public final Xn.a_2<RenleLixGateway> walletGatewayProvider;
    public final Xn.a_2<SdkComponent> walletRepositoryProvider;
    /**
     * Raw factory; its result is cast to DappStorage in get().
     */
    public final DaoFFactory walletsServiceProvider;
    public final Xn.a_2<BitcoinGateway2> xrpFeeProvider;

    /**
     * Parameter names do not match the fields they fill. Follow the assignments below, not the
     * names.
     */
    public ServiceFactory(Xn.a_2<TransactionRepository> session, Xn.a_2<DogeGateway> analytics, Xn.a_2<ApiClient> network, Xn.a_2<WalletRepository> features, Xn.a_2<BitcoinCashGateway> executionContext, Xn.a_2<RenleLixGateway> rates, Xn.a_2<PreferencesStore> logger, Xn.a_2<BalanceRepository> logoutFromBackupAlertUseCase, Xn.a_2<DataStoreGateway> priceAlertsGateway, ProviderFactory rateAlertsGateway, Xn.a_2<WalletDao> prefsGateway, Xn.a_2<TronGateway> telemetryGateway, Xn.a_2<app.transaction4.SessionRepository> settingsGateway, Xn.a_2<ProfileRepository> backupAlertGateway, Xn.a_2<SessionRepository> backupTokenGateway, Xn.a_2<CacheRepository> dataRemovalGateway, Xn.a_2<SdkComponent> notificationGateway, Xn.a_2<PaymentRepository> wcGateway, Xn.a_2<RippleGateway> torGateway, Xn.a_2<WalletDataSource> userDataIPFSGateway, DaoFFactory torDataGateway, Xn.a_2<BackupManager> torIdentifierGateway, Xn.a_2<BitcoinGateway2> deviceTimeGateway) {
        this.configProvider = session;
        this.dogeGatewayProvider = analytics;
        this.settingsGatewayProvider = network;
        this.pricesGatewayProvider = features;
        this.quotesGatewayProvider = executionContext;
        this.walletGatewayProvider = rates;
        this.symbolsGatewayProvider = logger;
        this.balanceAlertGatewayProvider = logoutFromBackupAlertUseCase;
        this.sessionGatewayProvider = priceAlertsGateway;
        this.priceAlertsGatewayProvider = rateAlertsGateway;
        this.cacheGatewayProvider = prefsGateway;
        this.ethereumGatewayProvider = telemetryGateway;
        this.databaseGatewayProvider = settingsGateway;
        this.transactionApiProvider = backupAlertGateway;
        this.notificationsGatewayProvider = backupTokenGateway;
        this.queryGatewayProvider = dataRemovalGateway;
        this.walletRepositoryProvider = notificationGateway;
        this.paymentsGatewayProvider = wcGateway;
        this.transactionsProvider = torGateway;
        this.valueStoreProvider = userDataIPFSGateway;
        this.walletsServiceProvider = torDataGateway;
        this.topUpGatewayProvider = torIdentifierGateway;
        this.xrpFeeProvider = deviceTimeGateway;
    }

    @Override
    public final Object get() {
        // Argument order must match the LogoutFromBackupAlertUseCase constructor. A wrong type
        // from either cast fails here with ClassCastException, not when the factory is wired.
        return new LogoutFromBackupAlertUseCase(this.configProvider.get(), this.dogeGatewayProvider.get(), this.settingsGatewayProvider.get(), this.pricesGatewayProvider.get(), this.quotesGatewayProvider.get(), this.walletGatewayProvider.get(), this.symbolsGatewayProvider.get(), this.balanceAlertGatewayProvider.get(), this.sessionGatewayProvider.get(), (DataStoreDependencies) this.priceAlertsGatewayProvider.get(), this.cacheGatewayProvider.get(), this.ethereumGatewayProvider.get(), this.databaseGatewayProvider.get(), this.transactionApiProvider.get(), this.notificationsGatewayProvider.get(), this.queryGatewayProvider.get(), this.walletRepositoryProvider.get(), this.paymentsGatewayProvider.get(), this.transactionsProvider.get(), this.valueStoreProvider.get(), (DappStorage) this.walletsServiceProvider.get(), this.topUpGatewayProvider.get(), this.xrpFeeProvider.get());
    }
}
