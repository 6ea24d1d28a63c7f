package app.chart.render;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import app.network.NetworkParams;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;

/**
 * Draws legend forms. formPaint and linePath are not set by the constructor and are used without
 * null checks, so they must be assigned before drawForm.
 * Abstract: its base NetworkParams declares network members (script and key versions) that a
 * legend renderer has none of.
 */
public abstract class LegendRenderer extends NetworkParams {

    public Legend legend;

    public Paint labelPaint;

    /**
     * paint used for the legend forms
     */
    public Paint formPaint;

    public ArrayList legendEntries;

    public Paint.FontMetrics fontMetrics;
    public Path linePath;

    public LegendRenderer(Object value, int queryRange) {
        super(value, queryRange);
    }

    /**
     * Draws the form of the given legend entry at the given position.
     */
    public final void drawForm(Canvas canvas, float x, float y, LegendEntry entry, Legend legend) {
        int formColor = entry.formColor;
        // entries with one of these colors get no form
        if (formColor != 1122868 && formColor != 1122867 && formColor != 0) {
            // The canvas state is saved here and restored after the shape, so the caller's canvas
            // is left as it was.
            int restoreCount = canvas.save();

            // DEFAULT means use the legend's form. A NaN size or line width likewise falls back to
            // the legend's value.
            Legend.LegendForm form = entry.form == Legend.LegendForm.DEFAULT ? legend.form : entry.form;

            Paint formPaint = this.formPaint;
            formPaint.setColor(entry.formColor);

            float formSize = Utils.convertDpToPixel(Float.isNaN(entry.formSize) ? legend.formSize : entry.formSize);
            float half = formSize / 2f;

            // The switch is on the ordinal, so reordering LegendForm changes the shape drawn. 2
            // and 4 draw a circle, 3 a square, 5 a line, and anything else draws nothing.
            switch (form.ordinal()) {
                case 2:
                case 4:
                    formPaint.setStyle(Paint.Style.FILL);
                    // The circle is centered half a size right of x, so every shape spans x to x +
                    // formSize, centered on y.
                    canvas.drawCircle(x + half, y, half, formPaint);
                    break;
                case 3:
                    formPaint.setStyle(Paint.Style.FILL);
                    canvas.drawRect(x, y - half, x + formSize, y + half, formPaint);
                    break;
                case 5:
                    float lineWidth = Utils.convertDpToPixel(
                            Float.isNaN(entry.formLineWidth) ? legend.formLineWidth : entry.formLineWidth);
                    DashPathEffect dashEffect = entry.formLineDashEffect;
                    formPaint.setStyle(Paint.Style.STROKE);
                    formPaint.setStrokeWidth(lineWidth);
                    formPaint.setPathEffect(dashEffect);
                    Path path = this.linePath;
                    // linePath is shared between calls and must be cleared before each line.
                    path.reset();
                    path.moveTo(x, y);
                    path.lineTo(x + formSize, y);
                    canvas.drawPath(path, formPaint);
                    break;
                default:
                    break;
            }

            canvas.restoreToCount(restoreCount);
        }
    }
}
