/*
 * Gives a renderer the chart data plus its visible-count cap, highlight distance and Y-axis range.
 */
package chart.data;

import com.github.mikephil.charting.data.ChartData;

public interface ChartDataProvider {
    int getMaxVisibleCount();
    float getMaxHighlightDistance();
    float getYChartMin();
    float getYChartMax();
    ChartData getData();
}
