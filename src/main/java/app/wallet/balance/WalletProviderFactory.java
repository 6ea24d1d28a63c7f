/*
 * Creates a new WalletProvider on each get call from eleven chain gateways, one Provider each. get
 * first resolves all eleven into typed locals in field order, then hands them to the constructor
 * in a different order. The typed locals keep the mapping by type, so the field layout and the
 * constructor signature can change independently. Any provider that throws does so before
 * construction begins.
 */
package app.wallet.balance;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.cardano.CardanoGateway;
import app.evm.data.EvmDataGateway;
import solana.data.SolanaDataGateway;
import app.transactions2.TronGateway;
import app.ton.data.TonDataGateway;
import app.bitcoin.BitcoinGateway2;
import app.bitcoincash.BitcoinCashGateway;
import doge.gateway.DogeGateway;
import ripple.RippleGateway;
import app.litecoin.data.LtcDataGateway;
import renlelix.domain.RenleLixGateway;
import wallets.WalletProvider;

public final class WalletProviderFactory implements Factory {
   public final Provider<BitcoinGateway2> bitcoinGateway2Provider;
   public final Provider<CardanoGateway> apiClientProvider;
   public final Provider<DogeGateway> dogeGatewayProvider;
   public final Provider<LtcDataGateway> walletRepositoryProvider;
   public final Provider<RenleLixGateway> renleLixGatewayProvider;
   public final Provider<BitcoinCashGateway> bitcoinCashGatewayProvider;
   public final Provider<EvmDataGateway> walletDaoProvider;
   public final Provider<TronGateway> tronGatewayProvider;
   /**
    * Supplies the SolanaDataGateway argument.
    */
   public final Provider<SolanaDataGateway> sessionRepositoryProvider;
   public final Provider<RippleGateway> rippleGatewayProvider;
   /**
    * Supplies the TonDataGateway argument.
    */
   public final Provider<TonDataGateway> walletDataSourceProvider;
   public WalletProviderFactory (Provider<BitcoinGateway2> bitcoinGateway2Provider, Provider<CardanoGateway> apiClientProvider, Provider<DogeGateway> dogeGatewayProvider, Provider<LtcDataGateway> walletRepositoryProvider, Provider<RenleLixGateway> renleLixGatewayProvider, Provider<BitcoinCashGateway> bitcoinCashGatewayProvider, Provider<EvmDataGateway> walletDaoProvider, Provider<TronGateway> tronGatewayProvider, Provider<SolanaDataGateway> sessionRepositoryProvider, Provider<RippleGateway> rippleGatewayProvider, Provider<TonDataGateway> walletDataSourceProvider) {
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
      // Each local is declared with its gateway type, so a provider of the wrong type fails to
      // compile instead of failing at run time.
      CardanoGateway apiClient = apiClientProvider.get();
      DogeGateway dogeGateway = dogeGatewayProvider.get();
      LtcDataGateway walletRepository = walletRepositoryProvider.get();
      RenleLixGateway renleLixGateway = renleLixGatewayProvider.get();
      BitcoinCashGateway bitcoinCashGateway = bitcoinCashGatewayProvider.get();
      EvmDataGateway walletDao = walletDaoProvider.get();
      TronGateway tronGateway = tronGatewayProvider.get();
      SolanaDataGateway sessionRepository = sessionRepositoryProvider.get();
      RippleGateway rippleGateway = rippleGatewayProvider.get();
      TonDataGateway walletDataSource = walletDataSourceProvider.get();
      // Constructor order is Litecoin, Doge, EVM, Bitcoin Cash, Cardano, Ripple, Ton, Solana,
      // RenleLix, BitcoinGateway2, Tron. Because every slot has a distinct type, swapping two
      // arguments is caught by the compiler.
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
