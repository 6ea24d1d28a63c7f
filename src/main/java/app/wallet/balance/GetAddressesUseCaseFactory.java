/*
 * Builds a GetAddressesUseCase from fourteen injected sources, one per constructor argument. The
 * constructor only stores these sources and resolves none of them. Each get call asks every source
 * again. Whether separate use cases share gateway instances therefore depends on how those
 * providers are scoped. get passes the values in field order and casts the two untyped sources to
 * GetAllWalletsUseCase and SendConfigUseCase.
 */
package app.wallet.balance;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.cardano.CardanoGateway;
import app.wallet.sync.SendConfigUseCase;
import app.evm.data.EvmDataGateway;
import app.transaction4.SessionRepository;
import app.transactions2.TronGateway;
import wallet.data2.WalletDataSource;
import gateway.BitcoinGateway;
import app.bitcoin.BitcoinGateway2;
import app.bitcoincash.BitcoinCashGateway;
import doge.gateway.DogeGateway;
import ripple.RippleGateway;
import app.litecoin.data.LtcDataGateway;
import renlelix.domain.RenleLixGateway;

public final class GetAddressesUseCaseFactory implements Factory {
   /**
    * A raw Provider, so get casts its value to GetAllWalletsUseCase. A provider that yields
    * another type fails there with ClassCastException, not when this factory is constructed.
    */
   public final Provider getAllWalletsUseCaseProvider;
   public final Provider<BitcoinGateway> bitcoinGatewayProvider;
   public final Provider<CardanoGateway> apiClientProvider;
   public final Provider<DogeGateway> dogeGatewayProvider;
   public final Provider<BitcoinCashGateway> bitcoinCashGatewayProvider;
   public final Provider<LtcDataGateway> walletRepositoryProvider;
   public final Provider<RenleLixGateway> renleLixGatewayProvider;
   /**
    * Held as a Factory rather than a typed Provider, so get casts its result to SendConfigUseCase.
    */
   public final Factory sendConfigUseCaseFactory;
   public final Provider<EvmDataGateway> walletDaoProvider;
   public final Provider<TronGateway> tronGatewayProvider;
   public final Provider<SessionRepository> sessionRepositoryProvider;
   public final Provider<WalletDataSource> walletDataSourceProvider;
   public final Provider<RippleGateway> rippleGatewayProvider;
   public final Provider<BitcoinGateway2> bitcoinGateway2Provider;
   public GetAddressesUseCaseFactory (Provider getAllWalletsUseCaseProvider, Provider <BitcoinGateway> bitcoinGatewayProvider, Provider <CardanoGateway> apiClientProvider, Provider <DogeGateway> dogeGatewayProvider, Provider <BitcoinCashGateway> bitcoinCashGatewayProvider, Provider <LtcDataGateway> walletRepositoryProvider, Provider <RenleLixGateway> renleLixGatewayProvider, Factory sendConfigUseCaseFactory, Provider <EvmDataGateway> walletDaoProvider, Provider <TronGateway> tronGatewayProvider, Provider <SessionRepository> sessionRepositoryProvider, Provider <WalletDataSource> walletDataSourceProvider, Provider <RippleGateway> rippleGatewayProvider, Provider <BitcoinGateway2> bitcoinGateway2Provider) {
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

   @Override
   public Object get() {
      // Argument order must match GetAddressesUseCase's constructor. Several gateway types sit
      // next to each other, and the field names do not track their types. For example,
      // apiClientProvider yields a CardanoGateway, walletRepositoryProvider an LtcDataGateway and
      // walletDaoProvider an EvmDataGateway. When reordering, match each slot by the Provider's
      // type parameter.
      return new GetAddressesUseCase((GetAllWalletsUseCase)getAllWalletsUseCaseProvider.get(), bitcoinGatewayProvider.get(), apiClientProvider.get(), dogeGatewayProvider.get(), bitcoinCashGatewayProvider.get(), walletRepositoryProvider.get(), renleLixGatewayProvider.get(), (SendConfigUseCase)sendConfigUseCaseFactory.get(), walletDaoProvider.get(), tronGatewayProvider.get(), sessionRepositoryProvider.get(), walletDataSourceProvider.get(), rippleGatewayProvider.get(), bitcoinGateway2Provider.get());
   }
}
