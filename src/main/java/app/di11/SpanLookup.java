/*
 * Decides grid cell widths for the owning StatisticsFragment's list. It looks up the DashboardItem
 * at each position through the fragment's adapter and picks a span count from the item's type.
 */
package app.di11;

import androidx.recyclerview.widget.GridLayoutManager;

import app.chart.list.DashboardItem;
import app.dashboard.adapters.DashboardAdapter;

public final class SpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final StatisticsFragment owner;

    public SpanLookup(StatisticsFragment statisticsFragment) {
        this.owner = statisticsFragment;
    }

    /**
     * Both casts assume the adapter is a DashboardAdapter holding DashboardItem entries; anything
     * else throws ClassCastException.
     */
    @Override
    public final int getSpanSize(int position) {
        // Items of type 1 take one span, all others take two
        return ((DashboardItem) ((DashboardAdapter) this.owner.getAdapter()).getItem(position)).type != 1 ? 2 : 1;
    }
}
