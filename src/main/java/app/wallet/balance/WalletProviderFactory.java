package app.wallet.balance;

import J8.c_2;
import Xn.a_2;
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
public final class WalletProviderFactory implements c_2 {
   public final a_2<BitcoinGateway2> bitcoinGateway2Provider;
   public final a_2<ApiClient> apiClientProvider;
   public final a_2<DogeGateway> dogeGatewayProvider;
   public final a_2<WalletRepository> walletRepositoryProvider;
   public final a_2<RenleLixGateway> renleLixGatewayProvider;
   public final a_2<BitcoinCashGateway> bitcoinCashGatewayProvider;
   public final a_2<WalletDao> walletDaoProvider;
   public final a_2<TronGateway> tronGatewayProvider;
   public final a_2<SessionRepository> sessionRepositoryProvider;
   public final a_2<RippleGateway> rippleGatewayProvider;
   public final a_2<WalletDataSource> walletDataSourceProvider;
   public WalletProviderFactory (a_2 <BitcoinGateway2> bitcoinGateway2Provider, a_2 <ApiClient> apiClientProvider, a_2 <DogeGateway> dogeGatewayProvider, a_2 <WalletRepository> walletRepositoryProvider, a_2 <RenleLixGateway> renleLixGatewayProvider, a_2 <BitcoinCashGateway> bitcoinCashGatewayProvider, a_2 <WalletDao> walletDaoProvider, a_2 <TronGateway> tronGatewayProvider, a_2 <SessionRepository> sessionRepositoryProvider, a_2 <RippleGateway> rippleGatewayProvider, a_2 <WalletDataSource> walletDataSourceProvider) {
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
