/*
 * Reacts only to activity creation. On ON_CREATE it reads the extras of the launching intent and,
 * when the module config is enabled, passes them to the extras handler.
 */
package lifecycle

import android.app.Activity
import androidx.lifecycle.Lifecycle.Event
import app.lifecycle.bridge.ActivityLifecycleBridge
import app.shimmer.CollectionUtils
import config.ConfigState
import notification.ExtrasHandler

class ActivityExtrasObserver(
    private val moduleConfig: ConfigState,
    private val extrasHandler: ExtrasHandler
) : ActivityLifecycleBridge {
    /**
     * The one-event list is built once, and getPendingEvents returns this same instance on every
     * call.
     */
    private val lifecycleEvents = CollectionUtils.wrapSingleton(Event.ON_CREATE)

    override fun getPendingEvents(): List<Event> = lifecycleEvents

    override fun dispatch(
        activity: Activity,
        event: Event
    ) {
        when (event) {
            Event.ON_CREATE -> {
                val launchingIntent = activity.getIntent()
                // If the intent has no extras bundle, dispatch returns early, so the handler is
                // never called with null.
                val intentExtras = launchingIntent.getExtras() ?: return
                if (moduleConfig.enabled) extrasHandler.handle(intentExtras)
            }
            else -> {}
        }
    }
}
