package app.adapters

import androidx.activity.FullyDrawnReporter

/**
 * The report that androidx.activity's FullyDrawnReporter posts once no reporter holds it back
 * (FullyDrawnReporter.reportRunnable$lambda$2: the activity is reported fully drawn, and the listeners told).
 * The served library keeps it private, so it is reached by reflection under its real name.
 */
object FullyDrawnReports {
    private val report by lazy {
        FullyDrawnReporter::class.java.getDeclaredMethod("reportRunnable\$lambda\$2", FullyDrawnReporter::class.java)
            .apply { isAccessible = true }
    }

    @JvmStatic
    fun run(reporter: FullyDrawnReporter) {
        try {
            report.invoke(null, reporter)
        } catch (e: java.lang.reflect.InvocationTargetException) {
            throw e.targetException
        }
    }
}
