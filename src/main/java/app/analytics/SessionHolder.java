/*
 * Holder that keeps one PriceAlertAnalyticsTracker in a final public field.
 */
package app.analytics;

import app.domain.interactors.PriceAlertAnalyticsTracker;

public final class SessionHolder {
    public final PriceAlertAnalyticsTracker store;

    public SessionHolder(PriceAlertAnalyticsTracker store) {
        this.store = store;
    }
}
