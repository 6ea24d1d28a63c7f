/*
 * Extends a chart data provider with typed access to the chart's line data.
 */
package chart.data;

import com.github.mikephil.charting.data.LineData;

import provider.ChartDataProvider;

public interface LineDataProvider extends ChartDataProvider {
    LineData getLineData();
}
