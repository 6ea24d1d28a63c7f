package app.init.handlers

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

// Tree that forwards error-level logs with a throwable to crash reporting
class CrashReportingTree : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Only ERROR-priority calls that carry a throwable are recorded. Plain messages and lower
        // priorities are dropped.
        if (priority == Log.ERROR && t != null) {
            FirebaseCrashlytics.getInstance().recordException(t)
        }
    }
}
