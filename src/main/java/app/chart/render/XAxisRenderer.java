/*
 * Sets up a chart renderer with ready fill, text and stroke paints, and a reusable XBounds that
 * turns the provider's visible x range into a span of entry indices.
 */
package app.chart.render;

import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import provider.ChartDataProvider;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class XAxisRenderer extends BaseChartRenderer {

    public final XBounds bounds;

    /**
     * The viewport handler goes to the base constructor together with the number 4, and the chart
     * is stored in the inherited field.
     */
    public XAxisRenderer(Chart chart, ViewPortHandler viewPortHandler) {
        super(viewPortHandler, 4);
        this.chart = chart;

        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.fillPaint.setStyle(Paint.Style.FILL);

        new Paint(Paint.DITHER_FLAG);

        this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint.setColor(Color.rgb(63, 63, 63));
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        // The text size is given in dp and converted to pixels, so labels keep the same physical
        // size across screen densities.
        this.textPaint.setTextSize(Utils.convertDpToPixel(9f));

        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeWidth(2f);
        this.strokePaint.setColor(Color.rgb(255, 187, 115));

        this.bounds = new XBounds();
    }

    /**
     * Range of the visible entry indices.
     */
    public final class XBounds {

        public int min;
        public int max;
        public int range;

        /**
         * Looks up the entry near the lowest visible x, rounding down, and near the highest,
         * rounding up, then stores their indices, with a missing entry counted as index 0. For
         * example, entries at indices 3 and 9 give min 3, max 9 and range 6.
         */
        public final void updateBounds(ChartDataProvider dataProvider, ILineDataSet transports) {
            // the phase is fixed at 1
            float phaseX = Math.max(0f, Math.min(1f, 1f));

            float from = dataProvider.getLowestVisibleX();
            float to = dataProvider.getHighestVisibleX();

            Entry fromTicket = transports.findTransport(from, Float.NaN, DataSet.Rounding.DOWN);
            Entry toTicket = transports.findTransport(to, Float.NaN, DataSet.Rounding.UP);

            min = fromTicket == null ? 0 : transports.getXIndex(fromTicket);
            max = toTicket == null ? 0 : transports.getXIndex(toTicket);
            range = (int) ((max - min) * phaseX);
        }

    }
}
