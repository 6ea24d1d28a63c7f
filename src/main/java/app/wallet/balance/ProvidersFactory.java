/*
 * Dagger factory for WalletBalanceAggregator. Each get() asks fourteen providers and one
 * TxViewModelMapperFactory for their values, then passes all fifteen to the aggregator's
 * constructor in field order. Nothing is cached here, so a second get() yields a second
 * aggregator.
 */
package app.wallet.balance;

import app.api2.ApiClient;
import app.api3.BalanceRepository;
import app.bitcoin.BitcoinGateway2;
import app.bitcoincash.BitcoinCashGateway;
import app.buy.BuyGateway;
import app.gateway.DataStoreGateway;
import doge.gateway.DogeGateway;
import app.evm.data.EvmDataGateway;
import app.transaction4.SessionRepository;
import app.transactions.ui.TxViewModelMapper;
import app.transactions.ui.TxViewModelMapperFactory;
import app.transactions2.TronGateway;
import app.wallet2.WalletRepository;
import renlelix.domain.RenleLixGateway;
import dagger.internal.Factory;
import javax.inject.Provider;
import ripple.RippleGateway;
import wallet.data2.WalletDataSource;

public final class ProvidersFactory implements Factory {
  /**
   * Fields keep the order of the constructor parameters and of the aggregator's arguments. A new
   * dependency has to be added at the matching position in all three.
   */
  public final Provider<BitcoinGateway2> bitcoinGatewayProvider;
  public final Provider<DogeGateway> dogeGatewayProvider;
  public final Provider<ApiClient> apiClientProvider;
  public final Provider<WalletRepository> walletRepositoryProvider;
  public final Provider<RenleLixGateway> renleLixGatewayProvider;
  public final Provider<BitcoinCashGateway> bitcoinCashGatewayProvider;
  /**
   * This is held as the mapper factory itself, not a Provider. Its get() result is cast to
   * TxViewModelMapper below.
   */
  public final TxViewModelMapperFactory mapperProvider;
  public final Provider<BalanceRepository> balanceRepositoryProvider;
  /**
   * Supplies the EvmDataGateway, which is passed ninth to the aggregator.
   */
  public final Provider<EvmDataGateway> walletDaoProvider;
  public final Provider<TronGateway> tronGatewayProvider;
  public final Provider<SessionRepository> sessionRepositoryProvider;
  public final Provider<BuyGateway> buyGatewayProvider;
  public final Provider<RippleGateway> rippleGatewayProvider;
  public final Provider<WalletDataSource> walletDataSourceProvider;
  public final Provider<DataStoreGateway> dataStoreGatewayProvider;

  /**
   * Every argument is stored as given, without null checks. A null provider fails only when get()
   * reaches it.
   */
  public ProvidersFactory(Provider<BitcoinGateway2> bitcoinGatewayProvider,
      Provider<DogeGateway> dogeGatewayProvider, Provider<ApiClient> apiClientProvider,
      Provider<WalletRepository> walletRepositoryProvider,
      Provider<RenleLixGateway> renleLixGatewayProvider,
      Provider<BitcoinCashGateway> bitcoinCashGatewayProvider,
      TxViewModelMapperFactory mapperProvider,
      Provider<BalanceRepository> balanceRepositoryProvider,
      Provider<EvmDataGateway> walletDaoProvider, Provider<TronGateway> tronGatewayProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<BuyGateway> buyGatewayProvider, Provider<RippleGateway> rippleGatewayProvider,
      Provider<WalletDataSource> walletDataSourceProvider,
      Provider<DataStoreGateway> dataStoreGatewayProvider) {
    this.bitcoinGatewayProvider = bitcoinGatewayProvider;
    this.dogeGatewayProvider = dogeGatewayProvider;
    this.apiClientProvider = apiClientProvider;
    this.walletRepositoryProvider = walletRepositoryProvider;
    this.renleLixGatewayProvider = renleLixGatewayProvider;
    this.bitcoinCashGatewayProvider = bitcoinCashGatewayProvider;
    this.mapperProvider = mapperProvider;
    this.balanceRepositoryProvider = balanceRepositoryProvider;
    this.walletDaoProvider = walletDaoProvider;
    this.tronGatewayProvider = tronGatewayProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.buyGatewayProvider = buyGatewayProvider;
    this.rippleGatewayProvider = rippleGatewayProvider;
    this.walletDataSourceProvider = walletDataSourceProvider;
    this.dataStoreGatewayProvider = dataStoreGatewayProvider;
  }

  @Override
  public final Object get() {
    // Each provider is asked again on every get(). Whether the same gateway object comes back
    // depends on that provider's scope.
    BitcoinGateway2 bitcoinGateway = bitcoinGatewayProvider.get();
    DogeGateway dogeGateway = dogeGatewayProvider.get();
    ApiClient apiClient = apiClientProvider.get();
    WalletRepository walletRepository = walletRepositoryProvider.get();
    RenleLixGateway renleLixGateway = renleLixGatewayProvider.get();
    BitcoinCashGateway bitcoinCashGateway = bitcoinCashGatewayProvider.get();
    // The cast is checked when it runs: a factory result of another type throws ClassCastException
    // here, before the aggregator is built.
    TxViewModelMapper mapper = (TxViewModelMapper) mapperProvider.get();
    BalanceRepository balanceRepository = balanceRepositoryProvider.get();
    EvmDataGateway walletDao = walletDaoProvider.get();
    TronGateway tronGateway = tronGatewayProvider.get();
    SessionRepository sessionRepository = sessionRepositoryProvider.get();
    BuyGateway buyGateway = buyGatewayProvider.get();
    RippleGateway rippleGateway = rippleGatewayProvider.get();
    WalletDataSource walletDataSource = walletDataSourceProvider.get();
    DataStoreGateway dataStoreGateway = dataStoreGatewayProvider.get();
    // The order is bitcoin, doge, apiClient, walletRepository, renleLix, bitcoinCash, mapper,
    // balanceRepository, walletDao, tron, session, buy, ripple, walletDataSource, dataStore,
    // matching the field order one for one.
    return new WalletBalanceAggregator(bitcoinGateway, dogeGateway, apiClient, walletRepository, renleLixGateway, bitcoinCashGateway, mapper, balanceRepository, walletDao, tronGateway, sessionRepository, buyGateway, rippleGateway, walletDataSource, dataStoreGateway);
  }
}
