/*
 * Activity lifecycle listener that passes each newly created activity to its CameraSizeConfig and
 * ignores every other lifecycle event.
 */
package app.support2

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ActivityLifecycleForwarder(private val localeHandler: CameraSizeConfig) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // LocaleManager builds this with variant 0, so each new activity gets the stored locale
        // and its manifest title applied.
        localeHandler.invoke(activity)
    }

    override fun onActivityPaused(activity: Activity) {
    }
    override fun onActivityResumed(activity: Activity) {
    }
    override fun onActivityStarted(activity: Activity) {
    }
    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
