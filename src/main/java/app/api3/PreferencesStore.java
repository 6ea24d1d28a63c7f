package app.api3;

import streams.FlowFromCallable;

import observables.ObservableSource;

/**
 * Boolean flags for first launch, notified and seen; clear returns a deferred stream, so nothing
 * is cleared until it is subscribed.
 */
public interface PreferencesStore {
    boolean isFirstLaunch();

    ObservableSource observeFirstLaunch();

    void setFirstLaunch(boolean firstLaunch);

    FlowFromCallable clear();

    void setNotified(boolean notified);

    boolean isNotified();

    void setSeen(boolean seen);

    boolean isSeen();
}
