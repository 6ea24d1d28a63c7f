/*
 * Dagger factory whose get() builds a new LogoutFromBackupAlertUseCase each time it is called. It
 * draws one value from each of its 23 stored providers and passes them in a fixed positional
 * order. The field names do not describe the types the fields hold, so go by the declared types
 * and by position.
 */
package app.domain.login;

import doge.gateway.DogeGateway;

import app.cardano.CardanoGateway;

import app.bitcoincash.BitcoinCashGateway;

import renlelix.domain.RenleLixGateway;

import app.balance.BalanceRepository;

import app.gateway.DataStoreGateway;

import app.api3.TransactionRepository;

import app.api3.PreferencesStore;

import app.api3.ProfileRepository;

import app.api3.SessionRepository;

import app.api3.CacheRepository;

import app.api3.PaymentRepository;

import app.litecoin.data.LtcDataGateway;

import app.evm.data.EvmDataGateway;

import app.transactions2.TronGateway;

import app.sdk.component.SdkComponent;

import ripple.RippleGateway;

import wallet.data2.WalletDataSource;

import dapp.DappStorage;

import backup.BackupManager;

import app.bitcoin.BitcoinGateway2;

import app.di4.DaoFFactory;

import app.wallet.mapping.ProviderFactory;

import app.domain.interactors.DataStoreDependencies;

public class ServiceFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<BalanceRepository> balanceAlertGatewayProvider;
    public final javax.inject.Provider<EvmDataGateway> cacheGatewayProvider;
    public final javax.inject.Provider<TransactionRepository> configProvider;
    public final javax.inject.Provider<app.transaction4.SessionRepository> databaseGatewayProvider;
    public final javax.inject.Provider<DogeGateway> dogeGatewayProvider;
    public final javax.inject.Provider<TronGateway> ethereumGatewayProvider;
    public final javax.inject.Provider<SessionRepository> notificationsGatewayProvider;
    public final javax.inject.Provider<PaymentRepository> paymentsGatewayProvider;
    public final ProviderFactory priceAlertsGatewayProvider;
    public final javax.inject.Provider<LtcDataGateway> pricesGatewayProvider;
    public final javax.inject.Provider<CacheRepository> queryGatewayProvider;
    public final javax.inject.Provider<BitcoinCashGateway> quotesGatewayProvider;
    public final javax.inject.Provider<DataStoreGateway> sessionGatewayProvider;
    public final javax.inject.Provider<CardanoGateway> settingsGatewayProvider;
    public final javax.inject.Provider<PreferencesStore> symbolsGatewayProvider;
    public final javax.inject.Provider<BackupManager> topUpGatewayProvider;
    public final javax.inject.Provider<ProfileRepository> transactionApiProvider;
    public final javax.inject.Provider<RippleGateway> transactionsProvider;
    public final javax.inject.Provider<WalletDataSource> valueStoreProvider;
    public final javax.inject.Provider<RenleLixGateway> walletGatewayProvider;
    public final javax.inject.Provider<SdkComponent> walletRepositoryProvider;
    public final DaoFFactory walletsServiceProvider;
    public final javax.inject.Provider<BitcoinGateway2> xrpFeeProvider;

    public ServiceFactory(javax.inject.Provider<TransactionRepository> session, javax.inject.Provider<DogeGateway> analytics, javax.inject.Provider<CardanoGateway> network, javax.inject.Provider<LtcDataGateway> features, javax.inject.Provider<BitcoinCashGateway> executionContext, javax.inject.Provider<RenleLixGateway> rates, javax.inject.Provider<PreferencesStore> logger, javax.inject.Provider<BalanceRepository> logoutFromBackupAlertUseCase, javax.inject.Provider<DataStoreGateway> priceAlertsGateway, ProviderFactory rateAlertsGateway, javax.inject.Provider<EvmDataGateway> prefsGateway, javax.inject.Provider<TronGateway> telemetryGateway, javax.inject.Provider<app.transaction4.SessionRepository> settingsGateway, javax.inject.Provider<ProfileRepository> backupAlertGateway, javax.inject.Provider<SessionRepository> backupTokenGateway, javax.inject.Provider<CacheRepository> dataRemovalGateway, javax.inject.Provider<SdkComponent> notificationGateway, javax.inject.Provider<PaymentRepository> wcGateway, javax.inject.Provider<RippleGateway> torGateway, javax.inject.Provider<WalletDataSource> userDataIPFSGateway, DaoFFactory torDataGateway, javax.inject.Provider<BackupManager> torIdentifierGateway, javax.inject.Provider<BitcoinGateway2> deviceTimeGateway) {
        this.configProvider = session;
        this.dogeGatewayProvider = analytics;
        this.settingsGatewayProvider = network;
        this.pricesGatewayProvider = features;
        this.quotesGatewayProvider = executionContext;
        this.walletGatewayProvider = rates;
        this.symbolsGatewayProvider = logger;
        this.balanceAlertGatewayProvider = logoutFromBackupAlertUseCase;
        this.sessionGatewayProvider = priceAlertsGateway;
        // Stored as a ProviderFactory rather than a typed Provider. Its get() result is cast to
        // DataStoreDependencies at construction time, so a value of another type fails there with
        // a ClassCastException.
        this.priceAlertsGatewayProvider = rateAlertsGateway;
        this.cacheGatewayProvider = prefsGateway;
        this.ethereumGatewayProvider = telemetryGateway;
        // Holds app.transaction4.SessionRepository. That type is different from the
        // app.api3.SessionRepository in notificationsGatewayProvider, and the two fill the
        // thirteenth and fifteenth use-case arguments.
        this.databaseGatewayProvider = settingsGateway;
        this.transactionApiProvider = backupAlertGateway;
        this.notificationsGatewayProvider = backupTokenGateway;
        this.queryGatewayProvider = dataRemovalGateway;
        this.walletRepositoryProvider = notificationGateway;
        this.paymentsGatewayProvider = wcGateway;
        this.transactionsProvider = torGateway;
        this.valueStoreProvider = userDataIPFSGateway;
        // As with priceAlertsGatewayProvider, the result is cast (to DappStorage) only when get()
        // runs.
        this.walletsServiceProvider = torDataGateway;
        this.topUpGatewayProvider = torIdentifierGateway;
        this.xrpFeeProvider = deviceTimeGateway;
    }

    @Override
    public final Object get() {
        // Java evaluates the arguments left to right, so the providers are queried in
        // field-argument order, each once per call. This factory caches nothing, and whether each
        // dependency is shared or new depends on its provider.
        return new LogoutFromBackupAlertUseCase(this.configProvider.get(), this.dogeGatewayProvider.get(), this.settingsGatewayProvider.get(), this.pricesGatewayProvider.get(), this.quotesGatewayProvider.get(), this.walletGatewayProvider.get(), this.symbolsGatewayProvider.get(), this.balanceAlertGatewayProvider.get(), this.sessionGatewayProvider.get(), (DataStoreDependencies) this.priceAlertsGatewayProvider.get(), this.cacheGatewayProvider.get(), this.ethereumGatewayProvider.get(), this.databaseGatewayProvider.get(), this.transactionApiProvider.get(), this.notificationsGatewayProvider.get(), this.queryGatewayProvider.get(), this.walletRepositoryProvider.get(), this.paymentsGatewayProvider.get(), this.transactionsProvider.get(), this.valueStoreProvider.get(), (DappStorage) this.walletsServiceProvider.get(), this.topUpGatewayProvider.get(), this.xrpFeeProvider.get());
    }
}
