/*
 * Dagger factory with two modes, chosen by kind. When built through the thirteen-provider
 * constructor, kind stays -1 and get() pulls each gateway and repository and returns a new
 * GatewayBundle. When built through the four-argument constructor, kind 0 returns a
 * BitcoinWalletDependencies and kind 1 a WalletsUpdateManager, each built from first, second and
 * third. In that mode the gateway providers are null.
 */
package app.wallet.balance;

import app.cardano.CardanoGateway;
import app.bitcoin.BitcoinGateway2;
import app.bitcoincash.BitcoinCashGateway;
import app.balance.BalanceRepository;
import doge.gateway.DogeGateway;
import app.evm.data.EvmDataGateway;
import app.transaction4.SessionRepository;
import app.balances.TransactionProvider;
import app.transactions2.TronGateway;
import app.litecoin.data.LtcDataGateway;
import renlelix.domain.RenleLixGateway;
import dagger.internal.Factory;
import javax.inject.Provider;
import ripple.RippleGateway;
import app.ton.data.TonDataGateway;

public final class ServiceFactory implements Factory {
  public final Provider<BalanceRepository> settingsStoreProvider;
  public final Provider<TransactionProvider> txProviderProvider;
  public final Provider<BitcoinGateway2> bitcoinGatewayProvider;
  public final Provider<EvmDataGateway> walletDaoProvider;
  public final Provider<BitcoinCashGateway> bitcoinCashGatewayProvider;
  public final Provider<DogeGateway> dogeGatewayProvider;
  public final Provider<RenleLixGateway> renleLixGatewayProvider;
  /**
   * Supplies the LtcDataGateway, which is passed eighth to GatewayBundle. Likewise,
   * apiClientProvider supplies a CardanoGateway and walletDataSourceProvider a TonDataGateway.
   */
  public final Provider<LtcDataGateway> walletRepositoryProvider;
  public final Provider<TronGateway> tronGatewayProvider;
  public final Provider<SessionRepository> sessionRepositoryProvider;
  public final Provider<CardanoGateway> apiClientProvider;
  public final Provider<RippleGateway> rippleGatewayProvider;
  public final Provider<TonDataGateway> walletDataSourceProvider;

  public ServiceFactory(Provider<BalanceRepository> settingsStoreProvider,
      Provider<TransactionProvider> txProviderProvider,
      Provider<BitcoinGateway2> bitcoinGatewayProvider, Provider<EvmDataGateway> walletDaoProvider,
      Provider<BitcoinCashGateway> bitcoinCashGatewayProvider,
      Provider<DogeGateway> dogeGatewayProvider, Provider<RenleLixGateway> renleLixGatewayProvider,
      Provider<LtcDataGateway> walletRepositoryProvider,
      Provider<TronGateway> tronGatewayProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<CardanoGateway> apiClientProvider, Provider<RippleGateway> rippleGatewayProvider,
      Provider<TonDataGateway> walletDataSourceProvider) {
    this.settingsStoreProvider = settingsStoreProvider;
    this.txProviderProvider = txProviderProvider;
    this.bitcoinGatewayProvider = bitcoinGatewayProvider;
    this.walletDaoProvider = walletDaoProvider;
    this.bitcoinCashGatewayProvider = bitcoinCashGatewayProvider;
    this.dogeGatewayProvider = dogeGatewayProvider;
    this.renleLixGatewayProvider = renleLixGatewayProvider;
    this.walletRepositoryProvider = walletRepositoryProvider;
    this.tronGatewayProvider = tronGatewayProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.apiClientProvider = apiClientProvider;
    this.rippleGatewayProvider = rippleGatewayProvider;
    this.walletDataSourceProvider = walletDataSourceProvider;
  }

  /**
   * The three-provider kinds (app.di2.MainComponent passes kind 1: the wallets repository, the
   * live-events socket and the wallets' balance repository; the main screen's wallets updates;
   * app.di2.ScreenComponent kind 0: the view model mapper and the two Bitcoin gateways, the
   * details screen's Bitcoin load).
   */
  public int kind = -1;
  /**
   * Its meaning depends on kind. For kind 0 it is a TxViewModelMapper used as it is; for kind 1 it
   * is a Provider of the wallets repository.
   */
  public Object first;
  public Provider<?> second;
  public Provider<?> third;

  public ServiceFactory(int kind, Object first, Provider<?> second, Provider<?> third) {
    // Chains to the other constructor with all thirteen providers null. Any kind besides 0 and 1
    // set here would reach a null provider in get().
    this(null, null, null, null, null, null, null, null, null, null, null, null, null);
    // Set after this(...) returns, replacing the -1 from the field initializer.
    this.kind = kind;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  @Override
  public final Object get() {
    // For kind 0, second yields the gateway.BitcoinGateway and third the BitcoinGateway2. The
    // shared app.mapping5 TransactionMapper instance is passed in third position.
    if (kind == 0) {
      return new BitcoinWalletDependencies((gateway.BitcoinGateway) second.get(), (app.transactions.ui.TxViewModelMapper) first,
          app.mapping5.TransactionMapper.INSTANCE, (BitcoinGateway2) third.get());
    }
    if (kind == 1) {
      // For kind 1, first is read through its Provider on each get(), unlike kind 0 where it is
      // used directly.
      return new WalletsUpdateManager((app.sdk.component.SdkComponent) second.get(),
          (wallets.WalletsRepository) ((Provider<?>) first).get(), (app.wallet3.AssetBalanceRepository) third.get());
    }
    // All thirteen providers are asked on each call, in field order, and their values are passed
    // to GatewayBundle in that same order.
    BalanceRepository settingsStore = settingsStoreProvider.get();
    TransactionProvider txProvider = txProviderProvider.get();
    BitcoinGateway2 bitcoinGateway = bitcoinGatewayProvider.get();
    EvmDataGateway walletDao = walletDaoProvider.get();
    BitcoinCashGateway bitcoinCashGateway = bitcoinCashGatewayProvider.get();
    DogeGateway dogeGateway = dogeGatewayProvider.get();
    RenleLixGateway renleLixGateway = renleLixGatewayProvider.get();
    LtcDataGateway walletRepository = walletRepositoryProvider.get();
    TronGateway tronGateway = tronGatewayProvider.get();
    SessionRepository sessionRepository = sessionRepositoryProvider.get();
    CardanoGateway apiClient = apiClientProvider.get();
    RippleGateway rippleGateway = rippleGatewayProvider.get();
    TonDataGateway walletDataSource = walletDataSourceProvider.get();
    return new GatewayBundle(settingsStore, txProvider, bitcoinGateway, walletDao, bitcoinCashGateway, dogeGateway, renleLixGateway, walletRepository, tronGateway, sessionRepository, apiClient, rippleGateway, walletDataSource);
  }
}
