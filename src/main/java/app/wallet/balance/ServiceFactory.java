package app.wallet.balance;

import app.api2.ApiClient;
import app.bitcoin.BitcoinGateway2;
import app.bitcoincash.BitcoinCashGateway;
import app.datastore.SettingsStore;
import app.doge.DogeGateway;
import app.transaction3.WalletDao;
import app.transaction4.SessionRepository;
import app.balances.TransactionProvider;
import app.transactions2.TronGateway;
import app.wallet2.WalletRepository;
import app.renlelix.RenleLixGateway;
import dagger.internal.Factory;
import javax.inject.Provider;
import ripple.RippleGateway;
import wallet.data2.WalletDataSource;

/**
 * Builds a GatewayBundle from thirteen injected providers.
 */
public final class ServiceFactory implements Factory {
  public final Provider<SettingsStore> settingsStoreProvider;
  public final Provider<TransactionProvider> txProviderProvider;
  public final Provider<BitcoinGateway2> bitcoinGatewayProvider;
  public final Provider<WalletDao> walletDaoProvider;
  public final Provider<BitcoinCashGateway> bitcoinCashGatewayProvider;
  public final Provider<DogeGateway> dogeGatewayProvider;
  public final Provider<RenleLixGateway> renleLixGatewayProvider;
  public final Provider<WalletRepository> walletRepositoryProvider;
  public final Provider<TronGateway> tronGatewayProvider;
  public final Provider<SessionRepository> sessionRepositoryProvider;
  public final Provider<ApiClient> apiClientProvider;
  public final Provider<RippleGateway> rippleGatewayProvider;
  public final Provider<WalletDataSource> walletDataSourceProvider;

  public ServiceFactory(Provider<SettingsStore> settingsStoreProvider,
      Provider<TransactionProvider> txProviderProvider,
      Provider<BitcoinGateway2> bitcoinGatewayProvider, Provider<WalletDao> walletDaoProvider,
      Provider<BitcoinCashGateway> bitcoinCashGatewayProvider,
      Provider<DogeGateway> dogeGatewayProvider, Provider<RenleLixGateway> renleLixGatewayProvider,
      Provider<WalletRepository> walletRepositoryProvider,
      Provider<TronGateway> tronGatewayProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<ApiClient> apiClientProvider, Provider<RippleGateway> rippleGatewayProvider,
      Provider<WalletDataSource> walletDataSourceProvider) {
    this.settingsStoreProvider = settingsStoreProvider;
    this.txProviderProvider = txProviderProvider;
    this.bitcoinGatewayProvider = bitcoinGatewayProvider;
    this.walletDaoProvider = walletDaoProvider;
    this.bitcoinCashGatewayProvider = bitcoinCashGatewayProvider;
    this.dogeGatewayProvider = dogeGatewayProvider;
    this.renleLixGatewayProvider = renleLixGatewayProvider;
    this.walletRepositoryProvider = walletRepositoryProvider;
    this.tronGatewayProvider = tronGatewayProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.apiClientProvider = apiClientProvider;
    this.rippleGatewayProvider = rippleGatewayProvider;
    this.walletDataSourceProvider = walletDataSourceProvider;
  }

  @Override
  public final Object get() {
    SettingsStore settingsStore = settingsStoreProvider.get();
    TransactionProvider txProvider = txProviderProvider.get();
    BitcoinGateway2 bitcoinGateway = bitcoinGatewayProvider.get();
    WalletDao walletDao = walletDaoProvider.get();
    BitcoinCashGateway bitcoinCashGateway = bitcoinCashGatewayProvider.get();
    DogeGateway dogeGateway = dogeGatewayProvider.get();
    RenleLixGateway renleLixGateway = renleLixGatewayProvider.get();
    WalletRepository walletRepository = walletRepositoryProvider.get();
    TronGateway tronGateway = tronGatewayProvider.get();
    SessionRepository sessionRepository = sessionRepositoryProvider.get();
    ApiClient apiClient = apiClientProvider.get();
    RippleGateway rippleGateway = rippleGatewayProvider.get();
    WalletDataSource walletDataSource = walletDataSourceProvider.get();
    // The argument order must match GatewayBundle's constructor; the order here differs from the
    // field order.
    return new GatewayBundle(settingsStore, txProvider, bitcoinGateway, walletDao, bitcoinCashGateway, dogeGateway, renleLixGateway, walletRepository, tronGateway, sessionRepository, apiClient, rippleGateway, walletDataSource);
  }
}
