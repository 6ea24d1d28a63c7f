// Stand-in for Firebase Cloud Messaging's wake-lock holder, under the short name the code imports (firebase-messaging is
// not served by any registry). The messaging SDK releases the wake lock of a wakeful intent once its task completes;
// this stand-in takes no wake locks, so completing one has nothing to release.
package com.google.firebase.messaging

import android.content.Intent

object U_2 {
    /** Completes [intent]'s wakeful work: no wake lock is held for it here. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(intent: Intent) {
    }
}
