package notification

import android.content.Intent
import io.customer.messagingpush.activity.NotificationClickReceiverActivity

/**
 * The intents a push notification click may open: an in-app deep link, another app handling the
 * link, or the host app's launch intent; null when none can.
 */
interface LinkResolver {
    fun resolveDirectLinkIntent(activity: NotificationClickReceiverActivity, link: String): Intent?

    fun resolveBrowserLinkIntent(activity: NotificationClickReceiverActivity, link: String): Intent?

    fun createLaunchIntent(activity: NotificationClickReceiverActivity): Intent?
}
