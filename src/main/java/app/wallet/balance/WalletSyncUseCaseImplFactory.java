/*
 * Builds a WalletSyncUseCaseImpl from a wallets repository, a config trigger, a
 * ConfigStateProvider and a BitcoinGateway2, passed in field order. The first two sources are
 * concrete provider classes whose Object results get casts to WalletsRepository and ConfigTrigger.
 */
package app.wallet.balance;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.wallet.mapping.ProviderFactory;
import app.wallet.mapping.WalletsRepositoryProvider;
import app.bitcoin.BitcoinGateway2;
import app.config.ConfigStateProvider;
import app.domain.ConfigTrigger;
import wallets.WalletsRepository;

public final class WalletSyncUseCaseImplFactory implements Factory {
   public final WalletsRepositoryProvider walletsRepositoryProvider;
   public final ProviderFactory configTriggerProvider;
   /**
    * Supplies the ConfigStateProvider argument.
    */
   public final Provider<ConfigStateProvider> coinRateRepositoryProvider;
   public final Provider<BitcoinGateway2> bitcoinGateway2Provider;
   public WalletSyncUseCaseImplFactory (WalletsRepositoryProvider walletsRepositoryProvider, ProviderFactory configTriggerProvider, Provider <ConfigStateProvider> coinRateRepositoryProvider, Provider <BitcoinGateway2> bitcoinGateway2Provider) {
      this.walletsRepositoryProvider = walletsRepositoryProvider;
      this.configTriggerProvider = configTriggerProvider;
      this.coinRateRepositoryProvider = coinRateRepositoryProvider;
      this.bitcoinGateway2Provider = bitcoinGateway2Provider;
   }

   @Override
   public Object get() {
      // Each call resolves all four sources again and returns a new instance.
      return new WalletSyncUseCaseImpl((WalletsRepository)walletsRepositoryProvider.get(), (ConfigTrigger)configTriggerProvider.get(), (ConfigStateProvider)coinRateRepositoryProvider.get(), (BitcoinGateway2)bitcoinGateway2Provider.get());
   }
}
