/*
 * Immutable chart point that holds an x, a y and a NamePair, and compares by value: the floats go
 * through Float.compare and the pair through its equals.
 */
package app.chart;

import app.di11.NamePair;

/**
 * Chart line value
 */
public final class LineChartModel {
    public final NamePair data;
    public final float x;
    public final float y;

    /**
     * Takes y before x, the reverse of the field names' usual order, so callers must pass
     * arguments in that order.
     */
    public LineChartModel(float y, float x, NamePair data) {
        this.x = x;
        this.y = y;
        this.data = data;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LineChartModel)) return false;

        LineChartModel data1 = (LineChartModel) o;

        if (Float.compare(y, data1.y) != 0) return false;
        if (Float.compare(x, data1.x) != 0) return false;

        return data.equals(data1.data);

    }

    /**
     * Combines y, then x, then data with multiplier 31, over the same fields equals checks.
     */
    @Override
    public int hashCode() {
        int result = Float.hashCode(y);
        result = 31 * result + Float.hashCode(x);
        result = 31 * result + data.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "LineChartModel(y=" + y +
                ", x=" + x +
                ", data=" + data +
                ")";
    }
}
