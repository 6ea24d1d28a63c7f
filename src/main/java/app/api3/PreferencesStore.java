package app.api3;

import io.reactivex.rxjava3.core.Completable;

import io.reactivex.rxjava3.core.ObservableSource;

/**
 * Whether transaction, exchange and purchase notifications are on; clear returns a deferred
 * stream, so nothing is cleared until it is subscribed.
 */
public interface PreferencesStore {
    boolean isTransactionNotificationsEnabled();

    ObservableSource<Boolean> observeTransactionNotifications();

    void setTransactionNotificationsEnabled(boolean value);

    Completable clear();

    void setExchangeNotificationsEnabled(boolean value);

    boolean isExchangeNotificationsEnabled();

    void setPurchaseNotificationsEnabled(boolean value);

    boolean isPurchaseNotificationsEnabled();
}
