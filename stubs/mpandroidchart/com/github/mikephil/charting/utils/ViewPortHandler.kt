// Stand-in for MPAndroidChart (see ../charts/LineChart.kt): the chart's content area and zoom.
package com.github.mikephil.charting.utils

import android.graphics.RectF

class ViewPortHandler {
    /** The area the values are drawn in, in pixels. */
    @JvmField val contentRect = RectF()
    var scaleX = 1f
    var scaleY = 1f

    /** True when nothing is zoomed in: the whole value range is in view. */
    fun isFullyZoomedOut(): Boolean = scaleX <= 1f && scaleY <= 1f
}
