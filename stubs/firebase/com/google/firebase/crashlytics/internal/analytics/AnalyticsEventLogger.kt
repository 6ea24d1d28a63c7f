// Stand-in for Firebase Crashlytics' AnalyticsEventLogger (firebase-crashlytics is not served by any registry):
// where Crashlytics sends its analytics events (the app-exception event "_ae"), logged or dropped by the implementation.
package com.google.firebase.crashlytics.internal.analytics

import android.os.Bundle

interface AnalyticsEventLogger {
    fun logEvent(name: String, params: Bundle?)
}
