/*
 * Listener for amount changes, with three events for removed, set and updated amounts, each passed
 * the BigDecimal amount together with its AnalyticsParams.
 */
package app.analytics;

import app.analytics.AnalyticsParams;

import java.math.BigDecimal;

public interface AmountCallback {
    void onAmountRemoved(BigDecimal amount, AnalyticsParams analyticsParams);

    void onAmountSet(BigDecimal amount, AnalyticsParams analyticsParams);

    void onAmountUpdated(BigDecimal amount, AnalyticsParams analyticsParams);
}
