package app.wallet.balance;

import J8.c_2;
import Xn.a_2;
import app.api2.ApiClient;
import app.factories.ScreenPresenterProvider;
import app.wallet.sync.SendConfigUseCase;
import app.transaction3.WalletDao;
import app.transaction4.SessionRepository;
import app.transactions2.TronGateway;
import app.wallet.data2.WalletDataSource;
import bitcoin.BitcoinGateway;
import bitcoin.BitcoinGateway2;
import bitcoincash.BitcoinCashGateway;
import doge.DogeGateway;
import ripple.RippleGateway;
import storage.WalletRepository;
import renlelix.RenleLixGateway;

/**
 * Builds GetAddressesUseCase from fourteen dependencies covering several chains plus storage and
 * session data.
 */
public final class GetAddressesUseCaseFactory implements c_2 {
   public final ScreenPresenterProvider getAllWalletsUseCaseProvider;
   public final a_2<BitcoinGateway> bitcoinGatewayProvider;
   public final a_2<ApiClient> apiClientProvider;
   public final a_2<DogeGateway> dogeGatewayProvider;
   public final a_2<BitcoinCashGateway> bitcoinCashGatewayProvider;
   public final a_2<WalletRepository> walletRepositoryProvider;
   public final a_2<RenleLixGateway> renleLixGatewayProvider;
   public final c_2 sendConfigUseCaseFactory;
   public final a_2<WalletDao> walletDaoProvider;
   public final a_2<TronGateway> tronGatewayProvider;
   public final a_2<SessionRepository> sessionRepositoryProvider;
   public final a_2<WalletDataSource> walletDataSourceProvider;
   public final a_2<RippleGateway> rippleGatewayProvider;
   public final a_2<BitcoinGateway2> bitcoinGateway2Provider;
   public GetAddressesUseCaseFactory (ScreenPresenterProvider getAllWalletsUseCaseProvider, a_2 <BitcoinGateway> bitcoinGatewayProvider, a_2 <ApiClient> apiClientProvider, a_2 <DogeGateway> dogeGatewayProvider, a_2 <BitcoinCashGateway> bitcoinCashGatewayProvider, a_2 <WalletRepository> walletRepositoryProvider, a_2 <RenleLixGateway> renleLixGatewayProvider, c_2 sendConfigUseCaseFactory, a_2 <WalletDao> walletDaoProvider, a_2 <TronGateway> tronGatewayProvider, a_2 <SessionRepository> sessionRepositoryProvider, a_2 <WalletDataSource> walletDataSourceProvider, a_2 <RippleGateway> rippleGatewayProvider, a_2 <BitcoinGateway2> bitcoinGateway2Provider) {
      this.getAllWalletsUseCaseProvider = getAllWalletsUseCaseProvider;
      this.bitcoinGatewayProvider = bitcoinGatewayProvider;
      this.apiClientProvider = apiClientProvider;
      this.dogeGatewayProvider = dogeGatewayProvider;
      this.bitcoinCashGatewayProvider = bitcoinCashGatewayProvider;
      this.walletRepositoryProvider = walletRepositoryProvider;
      this.renleLixGatewayProvider = renleLixGatewayProvider;
      this.sendConfigUseCaseFactory = sendConfigUseCaseFactory;
      this.walletDaoProvider = walletDaoProvider;
      this.tronGatewayProvider = tronGatewayProvider;
      this.sessionRepositoryProvider = sessionRepositoryProvider;
      this.walletDataSourceProvider = walletDataSourceProvider;
      this.rippleGatewayProvider = rippleGatewayProvider;
      this.bitcoinGateway2Provider = bitcoinGateway2Provider;
   }

   /**
    * The argument order here must match the GetAddressesUseCase constructor exactly. Several
    * parameters share provider shapes, so a swap may still compile if the types line up and would
    * then wire the wrong dependency.
    */
   @Override
   public Object get() {
      // Only the wallets use case and the send config are cast, because their sources are untyped
      // factories; the rest come from typed providers.
      return new GetAddressesUseCase((GetAllWalletsUseCase)getAllWalletsUseCaseProvider.get(), bitcoinGatewayProvider.get(), apiClientProvider.get(), dogeGatewayProvider.get(), bitcoinCashGatewayProvider.get(), walletRepositoryProvider.get(), renleLixGatewayProvider.get(), (SendConfigUseCase)sendConfigUseCaseFactory.get(), walletDaoProvider.get(), tronGatewayProvider.get(), sessionRepositoryProvider.get(), walletDataSourceProvider.get(), rippleGatewayProvider.get(), bitcoinGateway2Provider.get());
   }
}
