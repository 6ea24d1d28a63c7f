/*
 * Assembles SyncBchWalletDependencies from a Bitcoin Cash gateway, a notification repository, a
 * request factory, a coin-to-USD rate DAO and a WalletDataSource. Four of these inputs are typed
 * Providers. The WalletDataSource comes from a PresetRepositoryFactory held by its concrete type.
 * Because that factory's get builds a new data source each time, every get call here also yields
 * dependencies with a fresh WalletDataSource.
 */
package app.wallet.balance;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.api3.NotificationRepository;
import app.api3.RequestFactory;
import app.coinrate.CoinUsdRateDaoContract;
import app.bitcoincash.BitcoinCashGateway;

public final class SessionStateFactory implements Factory {
   public final Provider<BitcoinCashGateway> bitcoinCashGatewayProvider;
   public final Provider<NotificationRepository> notificationRepositoryProvider;
   public final Provider<RequestFactory> requestFactoryProvider;
   /**
    * PresetRepositoryFactory.get returns Object, so get must cast its result to WalletDataSource.
    */
   public final PresetRepositoryFactory presetRepositoryFactory;
   public final Provider<CoinUsdRateDaoContract> coinUsdRateDaoProvider;
   public SessionStateFactory (Provider <BitcoinCashGateway> bitcoinCashGatewayProvider, Provider <NotificationRepository> notificationRepositoryProvider, Provider <RequestFactory> requestFactoryProvider, PresetRepositoryFactory presetRepositoryFactory, Provider <CoinUsdRateDaoContract> coinUsdRateDaoProvider) {
      this.bitcoinCashGatewayProvider = bitcoinCashGatewayProvider;
      this.notificationRepositoryProvider = notificationRepositoryProvider;
      this.requestFactoryProvider = requestFactoryProvider;
      this.presetRepositoryFactory = presetRepositoryFactory;
      this.coinUsdRateDaoProvider = coinUsdRateDaoProvider;
   }

   @Override
   public Object get() {
      // Arguments are passed in constructor order; the preset repository comes from the factory
      // directly rather than through an Provider provider.
      return new SyncBchWalletDependencies(((BitcoinCashGateway)this.bitcoinCashGatewayProvider.get()), ((NotificationRepository)this.notificationRepositoryProvider.get()), ((RequestFactory)this.requestFactoryProvider.get()), (WalletDataSource)this.presetRepositoryFactory.get(), ((CoinUsdRateDaoContract)this.coinUsdRateDaoProvider.get()));
   }
}
