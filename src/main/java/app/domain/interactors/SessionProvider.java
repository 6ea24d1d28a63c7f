/*
 * Dagger factory that, on every get, takes a history repository and a sync manager from its two
 * providers and returns a new MarketSyncDependencies built from them in that order.
 */
package app.domain.interactors;

import app.api3.HistoryRepository;
import app.wallet.sync.SyncManager;
import dagger.internal.Factory;
import javax.inject.Provider;
public final class SessionProvider implements Factory {
  public final Provider<HistoryRepository> historyProvider;

  public final Provider<SyncManager> secondProvider;

  public SessionProvider(Provider<HistoryRepository> historyProvider,
                         Provider<SyncManager> secondProvider) {
    this.historyProvider = historyProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public final Object get() {
     // Both providers are queried afresh on each call.
     HistoryRepository historyRepository = historyProvider.get();
     SyncManager dataStore = secondProvider.get();
     return new MarketSyncDependencies(
          historyRepository, dataStore);
  }

}
