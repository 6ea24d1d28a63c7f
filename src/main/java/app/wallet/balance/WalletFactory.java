/*
 * Dagger factory for ReceiveAddressUseCase. Each get() asks all eleven providers for a value in
 * field order, then passes the values to the use case's constructor in a different order. No
 * instance is kept, so each call returns a new use case.
 */
package app.wallet.balance;

import app.api2.ApiClient;
import app.bitcoin.BitcoinGateway2;
import app.bitcoincash.BitcoinCashGateway;
import doge.gateway.DogeGateway;
import app.evm.data.EvmDataGateway;
import app.transaction4.SessionRepository;
import app.transactions2.TronGateway;
import app.wallet2.WalletRepository;
import renlelix.domain.RenleLixGateway;
import dagger.internal.Factory;
import javax.inject.Provider;
import ripple.RippleGateway;
import wallet.data2.WalletDataSource;

public final class WalletFactory implements Factory {
  /**
   * Field and constructor order differ from the argument order used in get(). When adding a
   * dependency, match the ReceiveAddressUseCase signature, not this list.
   */
  public final Provider<BitcoinGateway2> bitcoinGatewayProvider;
  public final Provider<DogeGateway> dogeGatewayProvider;
  public final Provider<ApiClient> apiClientProvider;
  public final Provider<WalletRepository> walletRepositoryProvider;
  public final Provider<RenleLixGateway> renleLixGatewayProvider;
  public final Provider<BitcoinCashGateway> bitcoinCashGatewayProvider;
  /**
   * Supplies the EvmDataGateway, which is passed third to the use case.
   */
  public final Provider<EvmDataGateway> walletDaoProvider;
  public final Provider<TronGateway> tronGatewayProvider;
  public final Provider<SessionRepository> sessionRepositoryProvider;
  public final Provider<RippleGateway> rippleGatewayProvider;
  public final Provider<WalletDataSource> walletDataSourceProvider;

  /**
   * Providers are stored as given; a null one fails only when get() reaches it.
   */
  public WalletFactory(Provider<BitcoinGateway2> bitcoinGatewayProvider,
      Provider<DogeGateway> dogeGatewayProvider, Provider<ApiClient> apiClientProvider,
      Provider<WalletRepository> walletRepositoryProvider,
      Provider<RenleLixGateway> renleLixGatewayProvider,
      Provider<BitcoinCashGateway> bitcoinCashGatewayProvider,
      Provider<EvmDataGateway> walletDaoProvider, Provider<TronGateway> tronGatewayProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<RippleGateway> rippleGatewayProvider,
      Provider<WalletDataSource> walletDataSourceProvider) {
    this.bitcoinGatewayProvider = bitcoinGatewayProvider;
    this.dogeGatewayProvider = dogeGatewayProvider;
    this.apiClientProvider = apiClientProvider;
    this.walletRepositoryProvider = walletRepositoryProvider;
    this.renleLixGatewayProvider = renleLixGatewayProvider;
    this.bitcoinCashGatewayProvider = bitcoinCashGatewayProvider;
    this.walletDaoProvider = walletDaoProvider;
    this.tronGatewayProvider = tronGatewayProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.rippleGatewayProvider = rippleGatewayProvider;
    this.walletDataSourceProvider = walletDataSourceProvider;
  }

  @Override
  public final Object get() {
    // Each provider is asked on every call, so sharing of gateway objects depends on each
    // provider's scope.
    BitcoinGateway2 bitcoinGateway = bitcoinGatewayProvider.get();
    DogeGateway dogeGateway = dogeGatewayProvider.get();
    ApiClient apiClient = apiClientProvider.get();
    WalletRepository walletRepository = walletRepositoryProvider.get();
    RenleLixGateway renleLixGateway = renleLixGatewayProvider.get();
    BitcoinCashGateway bitcoinCashGateway = bitcoinCashGatewayProvider.get();
    EvmDataGateway walletDao = walletDaoProvider.get();
    TronGateway tronGateway = tronGatewayProvider.get();
    SessionRepository sessionRepository = sessionRepositoryProvider.get();
    RippleGateway rippleGateway = rippleGatewayProvider.get();
    WalletDataSource walletDataSource = walletDataSourceProvider.get();
    // The argument order is walletRepository, doge, walletDao, bitcoinCash, apiClient, ripple,
    // walletDataSource, session, renleLix, bitcoin, tron. For example, bitcoinGateway is fetched
    // first but passed tenth, and walletRepository is fetched fourth but passed first.
    return new ReceiveAddressUseCase(walletRepository, dogeGateway, walletDao, bitcoinCashGateway, apiClient, rippleGateway, walletDataSource, sessionRepository, renleLixGateway, bitcoinGateway, tronGateway);
  }
}
