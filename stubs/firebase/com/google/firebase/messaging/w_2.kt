// Stand-in for Firebase Cloud Messaging's analytics of notifications, under the short name the code imports
// (firebase-messaging is not served by any registry): there is no analytics service, so a received notification is
// only logged.
package com.google.firebase.messaging

import android.content.Intent
import android.util.Log

object w_2 {
    /** Records that the notification of [intent] was received. */
    @JvmStatic
    fun b(intent: Intent?) {
        Log.d("FirebaseMessaging", "notification received: ${intent?.extras?.keySet()}")
    }
}
