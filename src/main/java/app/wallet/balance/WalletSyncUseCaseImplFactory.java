package app.wallet.balance;

import J8.c_2;
import Xn.a_2;
import app.wallet.mapping.ProviderFactory;
import app.wallet.mapping.WalletsRepositoryProvider;
import bitcoin.BitcoinGateway2;
import rates.CoinRateRepository;
import wallets.ConfigTrigger;
import wallets.WalletsRepository;

/**
 * Builds WalletSyncUseCaseImpl; the casts rely on each provider yielding exactly the type named,
 * otherwise get() throws ClassCastException.
 */
public final class WalletSyncUseCaseImplFactory implements c_2 {
   public final WalletsRepositoryProvider walletsRepositoryProvider;
   public final ProviderFactory configTriggerProvider;
   public final a_2<CoinRateRepository> coinRateRepositoryProvider;
   public final a_2<BitcoinGateway2> bitcoinGateway2Provider;
   public WalletSyncUseCaseImplFactory (WalletsRepositoryProvider walletsRepositoryProvider, ProviderFactory configTriggerProvider, a_2 <CoinRateRepository> coinRateRepositoryProvider, a_2 <BitcoinGateway2> bitcoinGateway2Provider) {
      this.walletsRepositoryProvider = walletsRepositoryProvider;
      this.configTriggerProvider = configTriggerProvider;
      this.coinRateRepositoryProvider = coinRateRepositoryProvider;
      this.bitcoinGateway2Provider = bitcoinGateway2Provider;
   }

   @Override
   public Object get() {
      // Provider results are passed in constructor order: wallets, config trigger, coin rates,
      // gateway.
      return new WalletSyncUseCaseImpl((WalletsRepository)walletsRepositoryProvider.get(), (ConfigTrigger)configTriggerProvider.get(), (CoinRateRepository)coinRateRepositoryProvider.get(), (BitcoinGateway2)bitcoinGateway2Provider.get());
   }
}
