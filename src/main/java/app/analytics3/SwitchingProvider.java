/*
 * A Dagger factory that asks its wrapped factory for a value on every get and wraps it in one of
 * two repositories, chosen by id.
 */
package app.analytics3;

import dagger.internal.Factory;
import app.gateway.AssetsDataGateway;
import wallets.WalletsRepository;
import app.wallet.balance.WalletsRepositoryHolder;

public final class SwitchingProvider implements Factory {
   public final int id;
   public final Factory provider;

   public SwitchingProvider(Factory factory, int id) {
      this.id = id;
      this.provider = factory;
   }

   @Override
   public final Object get() {
      switch (id) {
          case 0:
        AssetsDataGateway assetParamsDao = (AssetsDataGateway) this.provider.get();
        return new AssetParamsRepositoryImpl(assetParamsDao);
   // Every id other than 0 lands here, so the wrapped factory must yield a WalletsRepository or
   // the cast fails.
   default:
               return new WalletsRepositoryHolder((WalletsRepository) this.provider.get());
    }
   }
}
