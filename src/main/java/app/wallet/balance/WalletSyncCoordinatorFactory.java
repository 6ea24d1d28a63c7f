/*
 * Builds a new WalletSyncCoordinator on each get call from an SdkComponent, a BuyGateway,
 * PurchaseRows and a SyncManager. Every source is resolved again on each call.
 */
package app.wallet.balance;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.buy.PurchaseRows;
import app.buy.BuyGateway;
import app.sdk.component.SdkComponent;
import app.wallet.sync.SyncManager;

public final class WalletSyncCoordinatorFactory implements Factory {
   public final Provider<SdkComponent> sdkComponentProvider;
   public final Provider<BuyGateway> buyGatewayProvider;
   /**
    * An untyped Factory; get casts its result to PurchaseRows.
    */
   public final Factory txViewModelMapperFactory;
   public final Provider<SyncManager> syncManagerProvider;
   /**
    * The factory comes first here but is passed third to the coordinator, so the two orders differ
    * when wiring.
    */
   public WalletSyncCoordinatorFactory (Factory txViewModelMapperFactory, Provider <SdkComponent> sdkComponentProvider, Provider <BuyGateway> buyGatewayProvider, Provider <SyncManager> syncManagerProvider) {
      this.sdkComponentProvider = sdkComponentProvider;
      this.buyGatewayProvider = buyGatewayProvider;
      this.txViewModelMapperFactory = txViewModelMapperFactory;
      this.syncManagerProvider = syncManagerProvider;
   }

   @Override
   public Object get() {
      return new WalletSyncCoordinator(sdkComponentProvider.get(), buyGatewayProvider.get(), (PurchaseRows)txViewModelMapperFactory.get(), syncManagerProvider.get());
   }
}
