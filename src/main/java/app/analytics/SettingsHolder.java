/*
 * Holder that keeps one PriceAlertAnalyticsTracker in a final public field set by the constructor.
 */
package app.analytics;

import app.domain.interactors.PriceAlertAnalyticsTracker;

public final class SettingsHolder {
    public final PriceAlertAnalyticsTracker store;

    public SettingsHolder(PriceAlertAnalyticsTracker analyticsStore) {
        this.store = analyticsStore;
    }
}
