package chart.data;

import t4.ChartData;

/**
 * Supplies chart bounds, limits and data to chart components.
 */
public interface ChartDataProvider {
    int getMaxVisibleCount();
    float getMaxHighlightDistance();
    float getYChartMin();
    float getYChartMax();
    ChartData getData();
}
