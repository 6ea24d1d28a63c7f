package app.wallet.balance;

import J8.c_2;
import Xn.a_2;
import app.api3.NotificationRepository;
import app.api3.RequestFactory;
import app.coinrate.CoinUsdRateDaoContract;
import bitcoincash.BitcoinCashGateway;

/**
 * Builds a SyncBchWalletDependencies from five providers; each get() call asks its provider again,
 * so whether instances are shared depends on the provider bindings, not on this class.
 */
public final class SessionStateFactory implements c_2 {
   public final a_2<BitcoinCashGateway> bitcoinCashGatewayProvider;
   public final a_2<NotificationRepository> notificationRepositoryProvider;
   public final a_2<RequestFactory> requestFactoryProvider;
   public final PresetRepositoryFactory presetRepositoryFactory;
   public final a_2<CoinUsdRateDaoContract> coinUsdRateDaoProvider;
   public SessionStateFactory (a_2 <BitcoinCashGateway> bitcoinCashGatewayProvider, a_2 <NotificationRepository> notificationRepositoryProvider, a_2 <RequestFactory> requestFactoryProvider, PresetRepositoryFactory presetRepositoryFactory, a_2 <CoinUsdRateDaoContract> coinUsdRateDaoProvider) {
      this.bitcoinCashGatewayProvider = bitcoinCashGatewayProvider;
      this.notificationRepositoryProvider = notificationRepositoryProvider;
      this.requestFactoryProvider = requestFactoryProvider;
      this.presetRepositoryFactory = presetRepositoryFactory;
      this.coinUsdRateDaoProvider = coinUsdRateDaoProvider;
   }

   @Override
   public Object get() {
      // Arguments are passed in constructor order; the preset repository comes from the factory
      // directly rather than through an a_2 provider.
      return new SyncBchWalletDependencies(((BitcoinCashGateway)this.bitcoinCashGatewayProvider.get()), ((NotificationRepository)this.notificationRepositoryProvider.get()), ((RequestFactory)this.requestFactoryProvider.get()), (PresetRepository)this.presetRepositoryFactory.get(), ((CoinUsdRateDaoContract)this.coinUsdRateDaoProvider.get()));
   }
}
