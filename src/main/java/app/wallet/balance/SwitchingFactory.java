package app.wallet.balance;

import J8.c_2;
import Xn.a_2;
import app.mapping5.TransactionMapper;
import app.transactions.ui.TxViewModelMapper;
import app.wallet3.AssetBalanceRepository;
import bitcoin.BitcoinGateway;
import bitcoin.BitcoinGateway2;
import app.sdk.component.SdkComponent;
import wallets.WalletsRepository;

/**
 * One factory serving two unrelated bindings, chosen by kind; the three providers mean different
 * things per kind, so callers must pass them in the order the chosen branch casts them.
 */
public final class SwitchingFactory implements c_2 {
   public final int kind;
   public final a_2 firstProvider;
   public final c_2 dependencyProvider;
   public final a_2 thirdProvider;
   public SwitchingFactory (int kind, c_2 dependencyProvider, a_2 firstProvider, a_2 thirdProvider) {
      this.kind = kind;
      this.firstProvider = firstProvider;
      this.dependencyProvider = dependencyProvider;
      this.thirdProvider = thirdProvider;
   }

   // kind 0 builds the bitcoin dependencies, any other kind the sdk update manager
   @Override
   public Object get() {
      // Any kind other than 0 falls to the sdk branch, so an unexpected kind silently builds a
      // WalletsUpdateManager and the casts there may fail.
      switch(this.kind) {
      case 0:
         return this.createBitcoinDependencies(this.firstProvider, this.dependencyProvider, this.thirdProvider);
      default:
         return this.createSdkDependencies(this.firstProvider, this.dependencyProvider, this.thirdProvider);
      }
   }

   private Object createBitcoinDependencies (a_2 walletGateway, c_2 txMapper, a_2 formatter) {
      // A fresh TransactionMapper is created on every call instead of coming from a provider.
      BitcoinWalletDependencies deps = new BitcoinWalletDependencies((BitcoinGateway)walletGateway.get(), (TxViewModelMapper)txMapper.get(), new TransactionMapper(), (BitcoinGateway2)formatter.get());
      return deps;
   }

   private Object createSdkDependencies (a_2 sdkComponent, c_2 walletsRepo, a_2 balanceRepo) {
      WalletsUpdateManager manager = new WalletsUpdateManager((SdkComponent)sdkComponent.get(), (WalletsRepository)walletsRepo.get(), (AssetBalanceRepository)balanceRepo.get());
      return manager;
   }
}
