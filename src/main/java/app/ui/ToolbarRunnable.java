/*
 * Runnable whose kind picks the work: kind 0 invalidates a chart holder's chart so it redraws, and
 * any other kind opens a toolbar's overflow menu.
 */
package app.ui;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ToolbarRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((BalanceItemAdapter.ChartViewHolder) this.target).binding.chart.invalidate();
                return;
            default:
                ((Toolbar) this.target).showOverflowMenu();
                return;
        }
    }
}
