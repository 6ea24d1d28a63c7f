package app.chart.list;

public abstract class DashboardItem {
    /**
     * Set once through the constructor and never changed afterwards.
     */
    public final int priority;

    /** The same value under the name the statistics grid's span lookup reads (app.di11.SpanLookup: type 1 takes one span). */
    public final int type;

    public DashboardItem(int priority) {
        this.priority = priority;
        this.type = priority;
    }

    public abstract boolean areItemsTheSame(DashboardItem other);
}
