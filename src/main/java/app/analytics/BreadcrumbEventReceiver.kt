package app.analytics

import android.os.Bundle
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Keeps each analytics event as a breadcrumb in the crash log: "$_onEvent." followed by the
 * event's name and its params, so a later crash report shows what happened before it.
 */
class BreadcrumbEventReceiver(
    private val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance(),
) : AnalyticsEventReceiver {
    override fun onEvent(params: Bundle, name: String) {
        val values = params.keySet().joinToString(",", "{", "}") { key -> "$key=${params.get(key)}" }
        crashlytics.log("\$_onEvent.$name$values")
    }
}
