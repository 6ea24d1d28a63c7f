/*
 * Creates a new WalletDataSource on every get call from five gateway providers and a Tron factory.
 * SessionStateFactory holds one of these and calls get directly. Each SyncBchWalletDependencies it
 * builds therefore gets its own WalletDataSource, built from whatever these providers return at
 * that moment.
 */
package app.wallet.balance;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.cardano.CardanoGateway;
import app.transactions2.TronGateway;
import app.bitcoin.BitcoinGateway2;
import app.bitcoincash.BitcoinCashGateway;
import doge.gateway.DogeGateway;
import app.litecoin.data.LtcDataGateway;

public final class PresetRepositoryFactory implements Factory {
   public final Provider<BitcoinGateway2> bitcoinGateway2Provider;
   public final Provider<CardanoGateway> apiClientProvider;
   public final Provider<DogeGateway> dogeGatewayProvider;
   public final Provider<BitcoinCashGateway> bitcoinCashGatewayProvider;
   public final Provider<LtcDataGateway> walletRepositoryProvider;
   /**
    * A Factory rather than a typed Provider, so get casts its result to TronGateway.
    */
   public final Factory tronGatewayFactory;
   public PresetRepositoryFactory (Provider <BitcoinGateway2> bitcoinGateway2Provider, Provider <CardanoGateway> apiClientProvider, Provider <DogeGateway> dogeGatewayProvider, Provider <BitcoinCashGateway> bitcoinCashGatewayProvider, Provider <LtcDataGateway> walletRepositoryProvider, Factory tronGatewayFactory) {
      this.bitcoinGateway2Provider = bitcoinGateway2Provider;
      this.apiClientProvider = apiClientProvider;
      this.dogeGatewayProvider = dogeGatewayProvider;
      this.bitcoinCashGatewayProvider = bitcoinCashGatewayProvider;
      this.walletRepositoryProvider = walletRepositoryProvider;
      this.tronGatewayFactory = tronGatewayFactory;
   }

   @Override
   public Object get() {
      // Arguments go in field order. walletRepositoryProvider supplies the LtcDataGateway slot,
      // and apiClientProvider supplies the CardanoGateway slot.
      return new WalletDataSource(bitcoinGateway2Provider.get(), apiClientProvider.get(), dogeGatewayProvider.get(), bitcoinCashGatewayProvider.get(), walletRepositoryProvider.get(), (TronGateway)tronGatewayFactory.get());
   }
}
