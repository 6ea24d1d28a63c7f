// Stand-in for MPAndroidChart (see ../charts/LineChart.kt): the base of the data sets.
package com.github.mikephil.charting.data

abstract class DataSet {
    /** Which entry a lookup by x takes when no entry sits exactly there. */
    enum class Rounding { UP, DOWN, CLOSEST }
}
