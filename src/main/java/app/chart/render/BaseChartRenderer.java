/*
 * Abstract base for chart renderers that holds the chart being drawn and three shared paints, and
 * declares the buffer setup plus the four drawing passes (data, extras, highlights, values) that
 * each subclass must implement.
 */
package app.chart.render;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.highlight.Highlight;
import app.network.NetworkParams;

public abstract class BaseChartRenderer extends NetworkParams {

    public Chart chart;

    public Paint fillPaint;

    public Paint textPaint;

    public Paint strokePaint;

    public BaseChartRenderer(Object value, int queryRange) {
        super(value, queryRange);
    }

    public abstract void initBuffers();

    public abstract void drawData(Canvas c);

    public abstract void drawExtras(Canvas c);

    public abstract void drawHighlighted(Canvas c, Highlight[] indices);

    public abstract void drawValues(Canvas c);
}
