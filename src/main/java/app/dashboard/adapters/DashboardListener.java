package app.dashboard.adapters;

import app.alerts2.Period;
import app.chart.list.ChartItem;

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

    /** The goal card's action (app.statistic.ActionStateViewHolder). */
    void onGoalActionClick();

    /** The balance chart card's retry after its period failed to load (app.statistic.BalanceChartViewHolder). */
    void onChartRetryClick(ChartItem.PeriodChart item);

    /** A section card's details button (app.statistic.ChartViewHolder). */
    void onDashboardItemClick();

    /** The section card's details button under the name settings.click.SwitchClickListener calls it by. */
    default void onChartClick() {
        onDashboardItemClick();
    }

    /** A chart point was selected (true) or the selection cleared (false) (app.statistic.ChartValueListener). */
    void onChartSelectionChanged(boolean selected);
}
