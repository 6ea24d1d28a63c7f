// Stand-in for the Firebase Analytics connector interface (firebase-analytics is not served by any registry):
// an SDK logs its events into Analytics through it, tagged with its origin (Crashlytics uses "clx").
package com.google.firebase.analytics.connector

import android.os.Bundle

interface AnalyticsConnector {
    fun logEvent(origin: String, name: String, params: Bundle?)
}
