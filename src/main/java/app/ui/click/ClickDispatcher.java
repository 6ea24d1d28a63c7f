/*
 * Click listener that routes a click to one of four view holder actions by type. Type 0 fires
 * InfoViewHolder's learn-more callback, 1 selects ONE_DAY on a PriceChartViewHolder, 2 reports a
 * swap click to a MainCardViewHolder's listener, and others select ONE_WEEK on a
 * BalanceChartViewHolder.
 */
package app.ui.click;

import app.alerts2.Period;

import app.portfolio.ui.PriceChartViewHolder;

import app.statistic.BalanceChartViewHolder;

import app.ui.adapters.MainCardViewHolder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ClickDispatcher implements View.OnClickListener {
    public final int type;
    public final RecyclerView.ViewHolder holder;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ((InfoViewHolder) this.holder).onLearnMoreClick.invoke();
                return;
            case 1:
                ((PriceChartViewHolder) this.holder).getOnSelectedAsset().invoke(Period.ONE_DAY);
                return;
            case 2:
                ((MainCardViewHolder) this.holder).getListener().onSwapClick();
                return;
            // Every type above 2 or below 0 ends here. A holder of another class throws
            // ClassCastException on click, not at construction.
            default:
                ((BalanceChartViewHolder) this.holder).getListener().onPeriodSelected(Period.ONE_WEEK);
                return;
        }
    }

    public ClickDispatcher(RecyclerView.ViewHolder viewHolder, int type) {
        this.type = type;
        this.holder = viewHolder;
    }
}
