package app.api3;

import app.alerts2.WalletKind;
import app.data.result.PartialFeeResult;
import app.domain.entities.UnreadStatus;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.core.Completable;

/**
 * Cached wallet lists paged by offset and limit; clear is synchronous while the other calls return
 * reactive types.
 */
public interface CacheRepository {
    Single getNotificationsPage(WalletKind kind, int offset, int limit);

    Completable getNotifications(WalletKind action);

    Single getNotificationById(String query);

    io.reactivex.rxjava3.core.Single<UnreadStatus> getUnreadStatus();

    Observable<PartialFeeResult<UnreadStatus>> setUnreadStatus(boolean limit);

    void clear();

    /** Loads the notifications of the kind into the cache (ui.tron.resources.ComponentFactory kind 2), as getNotifications. */
    default Completable load(WalletKind kind) {
        return getNotifications(kind);
    }

    /** The same load, under the name app.selector.ui.DeferredProvider's last kind calls (the price alerts' page). */
    default Completable observe(WalletKind kind) {
        return getNotifications(kind);
    }
}
