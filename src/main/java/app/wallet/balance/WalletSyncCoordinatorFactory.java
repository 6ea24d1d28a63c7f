package app.wallet.balance;

import J8.c_2;
import Xn.a_2;
import app.transactions.ui.TxViewModelMapper;
import buy.BuyGateway;
import app.sdk.component.SdkComponent;
import sync.SyncManager;

/**
 * Constructor parameter order differs from field order, with the mapper factory first, so callers
 * must follow the constructor signature.
 */
public final class WalletSyncCoordinatorFactory implements c_2 {
   public final a_2<SdkComponent> sdkComponentProvider;
   public final a_2<BuyGateway> buyGatewayProvider;
   public final c_2 txViewModelMapperFactory;
   public final a_2<SyncManager> syncManagerProvider;
   public WalletSyncCoordinatorFactory (c_2 txViewModelMapperFactory, a_2 <SdkComponent> sdkComponentProvider, a_2 <BuyGateway> buyGatewayProvider, a_2 <SyncManager> syncManagerProvider) {
      this.sdkComponentProvider = sdkComponentProvider;
      this.buyGatewayProvider = buyGatewayProvider;
      this.txViewModelMapperFactory = txViewModelMapperFactory;
      this.syncManagerProvider = syncManagerProvider;
   }

   @Override
   public Object get() {
      // Only the mapper is cast, since its source is an untyped factory.
      return new WalletSyncCoordinator(sdkComponentProvider.get(), buyGatewayProvider.get(), (TxViewModelMapper)txViewModelMapperFactory.get(), syncManagerProvider.get());
   }
}
