// Stand-in for MPAndroidChart (see ../charts/LineChart.kt): the value the user touched.
package com.github.mikephil.charting.highlight

class Highlight(val x: Float, val y: Float, val dataSetIndex: Int)
