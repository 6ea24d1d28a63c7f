// Stand-in for MPAndroidChart (see ../charts/LineChart.kt): the number and size helpers its renderers use.
package com.github.mikephil.charting.utils

import android.content.res.Resources
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.log10
import kotlin.math.pow
import kotlin.math.roundToLong

object Utils {
    /** The number rounded to its first significant digit (0.0347 gives 0.03, 7.6 gives 8); 0 for 0, NaN or infinity. */
    @JvmStatic
    fun roundToNextSignificant(number: Double): Float {
        if (number.isInfinite() || number.isNaN() || number == 0.0) return 0f
        val digits = ceil(log10(abs(number)).toFloat())
        val magnitude = 10.0.pow(1 - digits.toInt()).toFloat()
        return (number * magnitude).roundToLong() / magnitude
    }

    /** dp to pixels on this device's screen. */
    @JvmStatic
    fun convertDpToPixel(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density
}
