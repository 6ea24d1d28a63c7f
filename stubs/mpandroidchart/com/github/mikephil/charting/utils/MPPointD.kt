// Stand-in for MPAndroidChart (see ../charts/LineChart.kt): a point in chart values, taken from a
// small pool and handed back after use.
package com.github.mikephil.charting.utils

class MPPointD private constructor(@JvmField var x: Double, @JvmField var y: Double) {
    companion object {
        private val pool = ArrayDeque<MPPointD>()

        @JvmStatic
        fun getInstance(x: Double, y: Double): MPPointD = synchronized(pool) {
            pool.removeLastOrNull()?.also { it.x = x; it.y = y } ?: MPPointD(x, y)
        }

        @JvmStatic
        fun recycleInstance(instance: MPPointD) {
            synchronized(pool) { pool.addLast(instance) }
        }
    }
}
