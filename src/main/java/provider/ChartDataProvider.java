package provider;

/**
 * A chart that shows a window of its x range (line charts): what the renderers read the visible
 * window from, on top of the chart's bounds and data.
 */
public interface ChartDataProvider extends chart.data.ChartDataProvider {
    float getLowestVisibleX();

    float getHighestVisibleX();
}
