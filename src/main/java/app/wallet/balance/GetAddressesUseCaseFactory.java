package app.wallet.balance;

import dagger.internal.Factory;
import javax.inject.Provider;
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
public final class GetAddressesUseCaseFactory implements Factory {
   public final ScreenPresenterProvider getAllWalletsUseCaseProvider;
   public final Provider<BitcoinGateway> bitcoinGatewayProvider;
   public final Provider<ApiClient> apiClientProvider;
   public final Provider<DogeGateway> dogeGatewayProvider;
   public final Provider<BitcoinCashGateway> bitcoinCashGatewayProvider;
   public final Provider<WalletRepository> walletRepositoryProvider;
   public final Provider<RenleLixGateway> renleLixGatewayProvider;
   public final Factory sendConfigUseCaseFactory;
   public final Provider<WalletDao> walletDaoProvider;
   public final Provider<TronGateway> tronGatewayProvider;
   public final Provider<SessionRepository> sessionRepositoryProvider;
   public final Provider<WalletDataSource> walletDataSourceProvider;
   public final Provider<RippleGateway> rippleGatewayProvider;
   public final Provider<BitcoinGateway2> bitcoinGateway2Provider;
   public GetAddressesUseCaseFactory (ScreenPresenterProvider getAllWalletsUseCaseProvider, Provider <BitcoinGateway> bitcoinGatewayProvider, Provider <ApiClient> apiClientProvider, Provider <DogeGateway> dogeGatewayProvider, Provider <BitcoinCashGateway> bitcoinCashGatewayProvider, Provider <WalletRepository> walletRepositoryProvider, Provider <RenleLixGateway> renleLixGatewayProvider, Factory sendConfigUseCaseFactory, Provider <WalletDao> walletDaoProvider, Provider <TronGateway> tronGatewayProvider, Provider <SessionRepository> sessionRepositoryProvider, Provider <WalletDataSource> walletDataSourceProvider, Provider <RippleGateway> rippleGatewayProvider, Provider <BitcoinGateway2> bitcoinGateway2Provider) {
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
