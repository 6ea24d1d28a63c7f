/*
 * Builds either BitcoinWalletDependencies or a WalletsUpdateManager, chosen by the kind fixed at
 * construction. The three held sources are reused by position. With kind 0 they supply the Bitcoin
 * gateway, the transaction view-model mapper and BitcoinGateway2. With any other kind they supply
 * the SdkComponent, the WalletsRepository and the AssetBalanceRepository. The caller must
 * therefore pair each kind with sources of the matching types.
 */
package app.wallet.balance;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.mapping5.TransactionMapper;
import app.transactions.ui.TxViewModelMapper;
import app.wallet3.AssetBalanceRepository;
import gateway.BitcoinGateway;
import app.bitcoin.BitcoinGateway2;
import app.sdk.component.SdkComponent;
import wallets.WalletsRepository;

public final class SwitchingFactory implements Factory {
   /**
    * Only 0 is matched explicitly; every other value, negative ones included, takes the sdk
    * branch.
    */
   public final int kind;
   public final Provider firstProvider;
   public final Factory dependencyProvider;
   public final Provider thirdProvider;
   public SwitchingFactory (int kind, Factory dependencyProvider, Provider firstProvider, Provider thirdProvider) {
      this.kind = kind;
      this.firstProvider = firstProvider;
      this.dependencyProvider = dependencyProvider;
      this.thirdProvider = thirdProvider;
   }

   // kind 0 builds the bitcoin dependencies, any other kind the sdk update manager
   @Override
   public Object get() {
      switch(this.kind) {
      case 0:
         return this.createBitcoinDependencies(this.firstProvider, this.dependencyProvider, this.thirdProvider);
      default:
         return this.createSdkDependencies(this.firstProvider, this.dependencyProvider, this.thirdProvider);
      }
   }

   private Object createBitcoinDependencies (Provider walletGateway, Factory txMapper, Provider formatter) {
      // TransactionMapper.INSTANCE is a single shared instance, not taken from any of the three
      // sources.
      BitcoinWalletDependencies deps = new BitcoinWalletDependencies((BitcoinGateway)walletGateway.get(), (TxViewModelMapper)txMapper.get(), TransactionMapper.INSTANCE, (BitcoinGateway2)formatter.get());
      return deps;
   }

   private Object createSdkDependencies (Provider sdkComponent, Factory walletsRepo, Provider balanceRepo) {
      // Casting happens only here, so sources wired for kind 0 but given another kind fail with
      // ClassCastException at get time.
      WalletsUpdateManager manager = new WalletsUpdateManager((SdkComponent)sdkComponent.get(), (WalletsRepository)walletsRepo.get(), (AssetBalanceRepository)balanceRepo.get());
      return manager;
   }
}
