/*
 * Forwards a click to the chart holder's listener as a selection of the one-day period, without
 * looking at the clicked view.
 */
package app.ui;

import android.view.View;

import app.alerts2.Period;

public final class OneDayClickListener implements View.OnClickListener {
    public final BalanceItemAdapter.ChartViewHolder owner;

    public OneDayClickListener(BalanceItemAdapter.ChartViewHolder chartViewHolder) {
        this.owner = chartViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.owner.listener.onPeriodSelected(Period.ONE_DAY);
    }
}
