package app.chart.list;

public abstract class DashboardItem {
    /**
     * Set once through the constructor and never changed afterwards.
     */
    public final int priority;

    public DashboardItem(int priority) {
        this.priority = priority;
    }

    public abstract boolean areItemsTheSame(DashboardItem other);
}
