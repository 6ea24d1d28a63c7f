package app.di.providers;

import app.domain.interactors.PriceAlertAnalyticsTracker;
import app.meta.NavigatorHolder;
import dagger.internal.Factory;
import io.noone.androidwallet.App;

/** The main screen module's price-alert tracker (kind 0): the root graph's one, over the app's analytics. */
public final class TrackerFactory implements Factory<PriceAlertAnalyticsTracker> {
    public final NavigatorHolder module;
    public final int kind;

    public TrackerFactory(NavigatorHolder module, int kind) {
        this.module = module;
        this.kind = kind;
    }

    @Override
    public PriceAlertAnalyticsTracker get() {
        return App.appComponent.analyticsTracker;
    }
}
