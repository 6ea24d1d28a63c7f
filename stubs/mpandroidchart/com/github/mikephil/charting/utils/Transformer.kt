// Stand-in for MPAndroidChart (see ../charts/LineChart.kt): maps chart values to pixels and back.
package com.github.mikephil.charting.utils

import android.graphics.Matrix

class Transformer {
    /** Maps a value (x, y) to its pixel on the screen. */
    val valueToPixel = Matrix()

    /** The chart value under the pixel (x, y); hand the point back with MPPointD.recycleInstance. */
    fun getValuesByTouchPoint(x: Float, y: Float): MPPointD {
        val pixelToValue = Matrix()
        valueToPixel.invert(pixelToValue)
        val point = floatArrayOf(x, y)
        pixelToValue.mapPoints(point)
        return MPPointD.getInstance(point[0].toDouble(), point[1].toDouble())
    }
}
