package app.wallet.balance;

import J8.c_2;
import Xn.a_2;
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
public final class PresetRepositoryFactory implements c_2 {
   public final a_2<BitcoinGateway2> bitcoinGateway2Provider;
   public final a_2<ApiClient> apiClientProvider;
   public final a_2<DogeGateway> dogeGatewayProvider;
   public final a_2<BitcoinCashGateway> bitcoinCashGatewayProvider;
   public final a_2<WalletRepository> walletRepositoryProvider;
   public final c_2 tronGatewayFactory;
   public PresetRepositoryFactory (a_2 <BitcoinGateway2> bitcoinGateway2Provider, a_2 <ApiClient> apiClientProvider, a_2 <DogeGateway> dogeGatewayProvider, a_2 <BitcoinCashGateway> bitcoinCashGatewayProvider, a_2 <WalletRepository> walletRepositoryProvider, c_2 tronGatewayFactory) {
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
