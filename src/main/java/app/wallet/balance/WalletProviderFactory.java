package app.wallet.balance;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.api2.ApiClient;
import app.transaction3.WalletDao;
import app.transaction4.SessionRepository;
import app.transactions2.TronGateway;
import app.wallet.data2.WalletDataSource;
import bitcoin.BitcoinGateway2;
import bitcoincash.BitcoinCashGateway;
import doge.DogeGateway;
import ripple.RippleGateway;
import storage.WalletRepository;
import renlelix.RenleLixGateway;

/**
 * Builds WalletProvider from eleven gateway and storage dependencies.
 */
public final class WalletProviderFactory implements Factory {
   public final Provider<BitcoinGateway2> bitcoinGateway2Provider;
   public final Provider<ApiClient> apiClientProvider;
   public final Provider<DogeGateway> dogeGatewayProvider;
   public final Provider<WalletRepository> walletRepositoryProvider;
   public final Provider<RenleLixGateway> renleLixGatewayProvider;
   public final Provider<BitcoinCashGateway> bitcoinCashGatewayProvider;
   public final Provider<WalletDao> walletDaoProvider;
   public final Provider<TronGateway> tronGatewayProvider;
   public final Provider<SessionRepository> sessionRepositoryProvider;
   public final Provider<RippleGateway> rippleGatewayProvider;
   public final Provider<WalletDataSource> walletDataSourceProvider;
   public WalletProviderFactory (Provider <BitcoinGateway2> bitcoinGateway2Provider, Provider <ApiClient> apiClientProvider, Provider <DogeGateway> dogeGatewayProvider, Provider <WalletRepository> walletRepositoryProvider, Provider <RenleLixGateway> renleLixGatewayProvider, Provider <BitcoinCashGateway> bitcoinCashGatewayProvider, Provider <WalletDao> walletDaoProvider, Provider <TronGateway> tronGatewayProvider, Provider <SessionRepository> sessionRepositoryProvider, Provider <RippleGateway> rippleGatewayProvider, Provider <WalletDataSource> walletDataSourceProvider) {
      this.bitcoinGateway2Provider = bitcoinGateway2Provider;
      this.apiClientProvider = apiClientProvider;
      this.dogeGatewayProvider = dogeGatewayProvider;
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
   public Object get() {
      // providers are resolved in field order, then passed in the constructor's order
      BitcoinGateway2 bitcoinGateway2 = bitcoinGateway2Provider.get();
      ApiClient apiClient = apiClientProvider.get();
      DogeGateway dogeGateway = dogeGatewayProvider.get();
      WalletRepository walletRepository = walletRepositoryProvider.get();
      RenleLixGateway renleLixGateway = renleLixGatewayProvider.get();
      BitcoinCashGateway bitcoinCashGateway = bitcoinCashGatewayProvider.get();
      WalletDao walletDao = walletDaoProvider.get();
      TronGateway tronGateway = tronGatewayProvider.get();
      SessionRepository sessionRepository = sessionRepositoryProvider.get();
      RippleGateway rippleGateway = rippleGatewayProvider.get();
      WalletDataSource walletDataSource = walletDataSourceProvider.get();
      // The WalletProvider constructor order differs from the field order, so reorder only against
      // its signature. Several gateway types could be confused by position, and each argument here
      // is named by its local variable to keep the mapping checkable.
      return new WalletProvider(
            walletRepository,
            dogeGateway,
            walletDao,
            bitcoinCashGateway,
            apiClient,
            rippleGateway,
            walletDataSource,
            sessionRepository,
            renleLixGateway,
            bitcoinGateway2,
            tronGateway
      );
   }
}
