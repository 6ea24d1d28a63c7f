/*
 * Holder that keeps one PriceAlertAnalyticsTracker in a final public field set once by the
 * constructor.
 */
package app.analytics;

import app.domain.interactors.PriceAlertAnalyticsTracker;

public final class ConfigHolder {
    public final PriceAlertAnalyticsTracker store;

    public ConfigHolder(PriceAlertAnalyticsTracker analyticsStore) {
        this.store = analyticsStore;
    }
}
