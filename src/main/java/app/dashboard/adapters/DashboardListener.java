package app.dashboard.adapters;

import app.alerts2.Period;

/**
 * Dashboard UI callbacks. Period and refresh events carry their new values.
 */
public interface DashboardListener {
    void onEmptyClick();

    void onRefresh();

    void onPeriodChanged(Period period);

    void onRefreshChanged(boolean refreshing);

    void onPeriodSelected(Period period);

    void onRetryClick();
}
