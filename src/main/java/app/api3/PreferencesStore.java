package app.api3;

import io.reactivex.rxjava3.core.Completable;

import io.reactivex.rxjava3.core.ObservableSource;

/**
 * Boolean flags for first launch, notified and seen; clear returns a deferred stream, so nothing
 * is cleared until it is subscribed.
 */
public interface PreferencesStore {
    boolean isFirstLaunch();

    ObservableSource observeFirstLaunch();

    void setFirstLaunch(boolean firstLaunch);

    Completable clear();

    void setNotified(boolean notified);

    boolean isNotified();

    void setSeen(boolean seen);

    boolean isSeen();
}
