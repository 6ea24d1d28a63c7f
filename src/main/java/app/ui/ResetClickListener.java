/*
 * Turns a click into a ConfirmAction built with false and a null second value, and delivers it to
 * the owning chart holder's listener; the clicked view itself is ignored.
 */
package app.ui;

import android.view.View;

import app.wallet10.TransactionAction;

public final class ResetClickListener implements View.OnClickListener {
    public final BalanceItemAdapter.ChartViewHolder owner;

    public ResetClickListener(BalanceItemAdapter.ChartViewHolder chartViewHolder) {
        this.owner = chartViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.owner.listener.onAction(new TransactionAction.ConfirmAction(false, null));
    }
}
