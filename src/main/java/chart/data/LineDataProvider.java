package chart.data;

import t4.LineData;

import chart.data.a_2;

/**
 * Adds access to line data on top of a_2.
 */
public interface LineDataProvider extends a_2 {
    LineData getLineData();
}
