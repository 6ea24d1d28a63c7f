package app.chart.render;

import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.components.AxisBase;
import app.network.NetworkParams;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Computes axis label values into axis.entries. The paints exist only when a viewport handler is
 * given.
 */
public abstract class AxisRenderer extends NetworkParams {

    public final AxisBase axis;

    public final Transformer transformer;

    public Paint labelPaint;

    public Paint gridPaint;

    public Paint axisLinePaint;

    public Paint limitLinePaint;

    public AxisRenderer(ViewPortHandler viewPortHandler, Transformer transformer, AxisBase axis) {
        // The viewport handler is kept as the inherited value. computeAxis casts it back.
        super(viewPortHandler, 4);

        this.transformer = transformer;
        this.axis = axis;

        // With a null viewport every paint stays null.
        if (viewPortHandler != null) {
            labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

            gridPaint = new Paint();
            gridPaint.setColor(Color.GRAY);
            gridPaint.setStrokeWidth(1f);
            gridPaint.setStyle(Paint.Style.STROKE);
            gridPaint.setAlpha(90);

            axisLinePaint = new Paint();
            axisLinePaint.setColor(Color.BLACK);
            axisLinePaint.setStrokeWidth(1f);
            axisLinePaint.setStyle(Paint.Style.STROKE);

            limitLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            limitLinePaint.setStyle(Paint.Style.STROKE);
        }
    }

    /**
     * Computes the axis values, taking the range from the visible content
     * area when the viewport is available and not fully zoomed out.
     *
     * @param min - the minimum value for this axis
     * @param max - the maximum value for this axis
     */
    public void computeAxis(float min, float max) {

        ViewPortHandler viewPortHandler = (ViewPortHandler) this.value;
        // The visible range is used only when the content is wider than 10 px and zoomed in.
        // Otherwise the given min and max are kept.
        if (viewPortHandler != null
                && viewPortHandler.contentRect.width() > 10.0f
                && !viewPortHandler.isFullyZoomedOut()) {

            MPPointD p1 = transformer.getValuesByTouchPoint(viewPortHandler.contentRect.left, viewPortHandler.contentRect.top);
            MPPointD p2 = transformer.getValuesByTouchPoint(viewPortHandler.contentRect.left, viewPortHandler.contentRect.bottom);

            // The bottom edge gives the minimum and the top edge the maximum, since screen y grows
            // downward.
            min = (float) p2.y;
            max = (float) p1.y;

            // The points come from a pool and go back after their values are copied.
            MPPointD.recycleInstance(p1);
            MPPointD.recycleInstance(p2);
        }

        computeAxisValues(min, max);
    }

    /**
     * Sets up the axis values. Computes the desired number of labels between
     * the two given extremes.
     *
     * @param yMin the minimum value for this axis
     * @param yMax the maximum value for this axis
     */
    public void computeAxisValues(float yMin, float yMax) {

        int labelCount = axis.labelCount;
        double range = Math.abs(yMax - yMin);

        // No labels, an empty range or an infinite range leave the axis with no entries.
        if (labelCount == 0 || range <= 0 || Double.isInfinite(range)) {
            axis.entries = new float[0];
            axis.entryCount = 0;
            return;
        }

        // Find out how much spacing (in y value space) between axis values
        double rawInterval = range / labelCount;
        double interval = Utils.roundToNextSignificant(rawInterval);

        // Normalize interval
        double intervalMagnitude = Utils.roundToNextSignificant(Math.pow(10, (int) Math.log10(interval)));
        // Example: an interval of 7 has magnitude 1 and digit 7, so it becomes 10. An interval of
        // 0.3 truncates its log to 0, has digit 0 and stays 0.3.
        int intervalSigDigit = (int) (interval / intervalMagnitude);

        if (intervalSigDigit > 5) {
            // Use one order of magnitude higher, to avoid intervals like 0.9 or
            // 90
            interval = Math.floor(10 * intervalMagnitude);
        }

        // first is the smallest multiple of interval at or above yMin. last is the largest at or
        // below yMax, nudged up so rounding in the loop sum does not drop the final stop. Example:
        // yMin 3, yMax 37, interval 10 gives 10, 20, 30.
        double first = interval == 0.0 ? 0.0 : Math.ceil(yMin / interval) * interval;
        double last = interval == 0.0 ? 0.0 : Math.nextUp(Math.floor(yMax / interval) * interval);

        int n = 0;
        if (interval != 0.0) {
            for (double f = first; f <= last; f += interval) {
                n++;
            }
        }

        // entryCount, not entries.length, counts the valid values. The array is reused and only
        // grows.
        axis.entryCount = n;

        if (axis.entries.length < n) {
            // Ensure stops contains at least numStops elements.
            axis.entries = new float[n];
        }

        for (int i = 0; i < n; i++) {
            if (first == 0.0) // Fix for negative zero case (Where value == -0.0, and 0.0 == -0.0)
                first = 0.0;
            
            axis.entries[i] = (float) first;
            first += interval;
        }

        // set decimals
        if (interval < 1) {
            // Example: an interval of 0.05 gives ceil(1.30) = 2 decimals.
            axis.decimals = (int) Math.ceil(-Math.log10(interval));
        } else {
            axis.decimals = 0;
        }
    }
}
