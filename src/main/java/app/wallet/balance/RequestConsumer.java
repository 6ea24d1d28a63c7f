/*
 * Ignores the emitted value and, for each emission, asks the coordinator's SyncManager for a
 * forced wallet sync.
 */
package app.wallet.balance;

import io.reactivex.rxjava3.functions.Consumer;
import app.wallet.state.Requests;
import app.wallet.sync.SyncManager;

public final class RequestConsumer<T> implements Consumer {
   public final WalletSyncCoordinator coordinator;
   public RequestConsumer (WalletSyncCoordinator coordinator) {
      this.coordinator = coordinator;
   }

   @Override
   public void accept (Object value) {
      // The manager is read from the coordinator on every emission, not cached here.
      SyncManager syncManager = coordinator.getSyncManager();
      Requests requests = new Requests();
      // forceSync is the only field set; the rest of Requests keeps its defaults.
      requests.forceSync = true;
      syncManager.requestSync(new Requests.WalletRequest(requests));
   }
}
