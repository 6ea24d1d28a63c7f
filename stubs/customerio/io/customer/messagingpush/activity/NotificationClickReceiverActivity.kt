// Stand-in for the customer.io push SDK (not served by any registry): the activity that a tap on
// a push notification opens. Without real push it only hands the launch intent on and closes.
package io.customer.messagingpush.activity

import android.app.Activity
import android.os.Bundle

open class NotificationClickReceiverActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        packageManager.getLaunchIntentForPackage(packageName)?.let { startActivity(it) }
        finish()
    }
}
