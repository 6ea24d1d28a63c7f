package app.di.providers;

import app.analytics.SessionHolder;
import app.domain.interactors.PriceAlertAnalyticsTracker;
import app.meta.NavigatorHolder;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * The main screen module's analytics holder (kind 0): the price-alert tracker of the root graph,
 * held for the screen's model.
 */
public final class NavigatorModuleFactory implements Factory<SessionHolder> {
    public final NavigatorHolder module;
    public final Provider<PriceAlertAnalyticsTracker> trackerProvider;
    public final int kind;

    public NavigatorModuleFactory(NavigatorHolder module, Provider<PriceAlertAnalyticsTracker> trackerProvider, int kind) {
        this.module = module;
        this.trackerProvider = trackerProvider;
        this.kind = kind;
    }

    @Override
    public SessionHolder get() {
        return new SessionHolder(trackerProvider.get());
    }
}
