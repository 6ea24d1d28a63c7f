/*
 * Builds the settings analytics holder. Each get call makes a new SettingsHolder around the
 * tracker the provider returns at that moment, so whether holders share a tracker depends on that
 * provider's scope.
 */
package app.di.providers;

import app.analytics.SettingsHolder;
import app.domain.interactors.PriceAlertAnalyticsTracker;
import app.meta.NavigatorHolder;
import dagger.internal.Factory;
import javax.inject.Provider;

/** The main screen module's settings analytics holder, over the root graph's price-alert tracker. */
public final class SettingsHolderFactory implements Factory<SettingsHolder> {
    public final NavigatorHolder module;
    public final Provider<PriceAlertAnalyticsTracker> trackerProvider;

    public SettingsHolderFactory(NavigatorHolder module, Provider<PriceAlertAnalyticsTracker> trackerProvider) {
        this.module = module;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public SettingsHolder get() {
        // The provider is asked again on every call.
        return new SettingsHolder(trackerProvider.get());
    }
}
