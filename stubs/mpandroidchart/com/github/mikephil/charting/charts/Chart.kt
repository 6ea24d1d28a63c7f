// Stand-in for MPAndroidChart (see LineChart.kt): the view every chart is, and what a chart's
// renderers draw for.
package com.github.mikephil.charting.charts

import android.content.Context
import android.util.AttributeSet
import android.view.View

abstract class Chart(context: Context, attrs: AttributeSet?) : View(context, attrs)
