package app.wallet.balance;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.api2.ApiClient;
import app.transactions2.TronGateway;
import bitcoin.BitcoinGateway2;
import bitcoincash.BitcoinCashGateway;
import doge.DogeGateway;
import storage.WalletRepository;

/**
 * Builds PresetRepository; the Tron gateway comes from an untyped factory and is cast, while the
 * other dependencies come from typed providers.
 */
public final class PresetRepositoryFactory implements Factory {
   public final Provider<BitcoinGateway2> bitcoinGateway2Provider;
   public final Provider<ApiClient> apiClientProvider;
   public final Provider<DogeGateway> dogeGatewayProvider;
   public final Provider<BitcoinCashGateway> bitcoinCashGatewayProvider;
   public final Provider<WalletRepository> walletRepositoryProvider;
   public final Factory tronGatewayFactory;
   public PresetRepositoryFactory (Provider <BitcoinGateway2> bitcoinGateway2Provider, Provider <ApiClient> apiClientProvider, Provider <DogeGateway> dogeGatewayProvider, Provider <BitcoinCashGateway> bitcoinCashGatewayProvider, Provider <WalletRepository> walletRepositoryProvider, Factory tronGatewayFactory) {
      this.bitcoinGateway2Provider = bitcoinGateway2Provider;
      this.apiClientProvider = apiClientProvider;
      this.dogeGatewayProvider = dogeGatewayProvider;
      this.bitcoinCashGatewayProvider = bitcoinCashGatewayProvider;
      this.walletRepositoryProvider = walletRepositoryProvider;
      this.tronGatewayFactory = tronGatewayFactory;
   }

   @Override
   public Object get() {
      // Arguments follow the PresetRepository constructor order, which differs from the field
      // order only in that the Tron gateway is last.
      return new PresetRepository(bitcoinGateway2Provider.get(), apiClientProvider.get(), dogeGatewayProvider.get(), bitcoinCashGatewayProvider.get(), walletRepositoryProvider.get(), (TronGateway)tronGatewayFactory.get());
   }
}
