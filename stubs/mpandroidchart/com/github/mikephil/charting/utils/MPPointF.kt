// Stand-in for MPAndroidChart (see ../charts/LineChart.kt): a point.
package com.github.mikephil.charting.utils

class MPPointF(@JvmField var x: Float, @JvmField var y: Float)
