package app.api3;

import app.alerts2.WalletKind;
import app.alerts2.UnreadStatusAction;
import app.alerts2.WalletSummary;

import observables.ObservableStream;

import io.reactivex.rxjava3.core.Single;
import operators.MappedObservable;

import streams.CompletableAndThen;

/**
 * Cached wallet lists paged by offset and limit; clear is synchronous while the other calls return
 * reactive types.
 */
public interface CacheRepository {
    Single fetchKind(WalletKind kind, int offset, int limit);

    CompletableAndThen markRead(UnreadStatusAction action);

    MappedObservable observeCache(String query);

    io.reactivex.rxjava3.core.Single<WalletSummary> loadSummary();

    ObservableStream observeEnabled(boolean limit);

    void clear();
}
