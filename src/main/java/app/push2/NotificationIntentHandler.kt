/*
 * On activity creation, this handler reports a notification as opened when the launching intent
 * carries both delivery extras, push can be received and the SDK was built. a() declares ON_CREATE
 * as the only event handled.
 */
package app.push2

import android.app.Activity
import androidx.lifecycle.Lifecycle

class NotificationIntentHandler(
    private val service: PushService
) : i9.a_2 {

    private val events: List<Lifecycle.Event> = listOf(Lifecycle.Event.ON_CREATE)

    override fun a(): List<Lifecycle.Event> = events

    override fun b(activity: Activity, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                val extras = activity.intent.extras ?: return
                val id = extras.getString("CIO-Delivery-ID")
                val token = extras.getString("CIO-Delivery-Token")
                if (id != null && token != null) {
                    if (service.canReceivePush(service.application)) {
                        // sdk stays null when PushService's init skipped building it because the
                        // site id or API key was blank.
                        val sdk = service.sdk ?: return
                        val router = sdk.a.l()
                        router.a(c9.b_2.opened, id, token)
                    }
                }
            }

            else -> Unit
        }
    }
}
