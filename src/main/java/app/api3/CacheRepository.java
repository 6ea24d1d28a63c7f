package app.api3;

import app.alerts2.WalletKind;
import app.alerts2.UnreadStatusAction;
import app.alerts2.WalletSummary;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.core.Completable;

/**
 * Cached wallet lists paged by offset and limit; clear is synchronous while the other calls return
 * reactive types.
 */
public interface CacheRepository {
    Single fetchKind(WalletKind kind, int offset, int limit);

    Completable markRead(UnreadStatusAction action);

    Observable observeCache(String query);

    io.reactivex.rxjava3.core.Single<WalletSummary> loadSummary();

    Observable observeEnabled(boolean limit);

    void clear();
}
